/*
 * Receives the Google Pay flow events from PayU's GPay SDK and leaves each one unhandled. Every
 * override has an empty body, so no success, failure or cancel reaches BelnoZaDispatcher from
 * here.
 */
package com.belnoza.payu;

import android.app.AlertDialog;

import com.payu.gpay.callbacks.PayUGPayCallback;

public class GPayPaymentCallback extends PayUGPayCallback {
    @Override
    public void onPaymentInitialisationSuccess() {
    }

    @Override
    public void onPaymentInitialisationFailure(int errorCode, String errorMessage) {
    }

    @Override
    public void onPaymentSuccess(String payuResponse, String merchantResponse) {
    }

    @Override
    public void onPaymentFailure(String payuResponse, String merchantResponse) {
    }

    @Override
    public void onGpayErrorReceived(int errorCode, String errorMessage) {
    }

    @Override
    public void onBackDismiss() {
    }

    @Override
    public void onBackApprove() {
    }

    /**
     * The back-button dialog builder is received, but no button or message is set on it.
     */
    @Override
    public void onBackButton(AlertDialog.Builder builder) {
    }

    @Override
    public void onPaymentTerminate() {
    }
}
