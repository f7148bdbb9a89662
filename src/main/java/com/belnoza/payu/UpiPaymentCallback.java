/*
 * Forwards UPI payment results from PayU to BelnoZaDispatcher, always letting the superclass
 * handle each event first. Success becomes notifySuccess. Payment failures and UPI errors both
 * become a failed result with TRAN_FAIL, carrying the merchant response or the error text.
 * onVpaEntered only defers to the superclass.
 */
package com.belnoza.payu;

import com.belnoza.handler.BelnoZaDispatcher;
import com.belnoza.model.PayError;
import com.belnoza.model.PayResult;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.upi.IValidityCheck;

public class UpiPaymentCallback extends PayUUPICallback {
    @Override
    public void onPaymentFailure(String payuResponse, String merchantResponse) {
        super.onPaymentFailure(payuResponse, merchantResponse);
        // payuResponse is not forwarded; only merchantResponse becomes the error message.
        BelnoZaDispatcher.dispatchInnerResult(PayResult.STATUS_FAILED, null, new PayError(PayError.TRAN_FAIL, merchantResponse));
    }

    @Override
    public void onPaymentSuccess(String payuResponse, String merchantResponse) {
        super.onPaymentSuccess(payuResponse, merchantResponse);
        BelnoZaDispatcher.notifySuccess(null);
    }

    @Override
    public void onUpiErrorReceived(int errorCode, String errormsg) {
        super.onUpiErrorReceived(errorCode, errormsg);
        // errorCode is dropped; only the message reaches the PayError.
        BelnoZaDispatcher.dispatchInnerResult(PayResult.STATUS_FAILED, null, new PayError(PayError.TRAN_FAIL, errormsg));
    }

    @Override
    public void onVpaEntered(String vpa, IValidityCheck iValidityCheck) {
        super.onVpaEntered(vpa, iValidityCheck);
    }
}
