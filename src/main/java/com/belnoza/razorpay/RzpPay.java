/*
 * Static callbacks that turn the outcome of a Razorpay checkout into BelnoZaDispatcher calls.
 * Success passes the payment string to notifySuccess, cancellation goes to notifyCancel, and every
 * other error code becomes a failed result.
 */
package com.belnoza.razorpay;

import android.util.Log;

import com.belnoza.handler.BelnoZaDispatcher;
import com.belnoza.model.PayError;
import com.belnoza.model.PayResult;
import com.razorpay.Checkout;

public class RzpPay {

    public static void onPaymentError(int code, String s) {
        try {
            Log.w("BelnoZaSDK", "Payment failed: " + code + " " + s);
            // NETWORK_ERROR keeps its network category, INVALID_OPTIONS is reported as TRAN_FAIL,
            // and any unlisted code falls to UNKNOWN_ERROR. In each case the Razorpay message s is
            // passed through.
            switch (code) {
                case Checkout.NETWORK_ERROR:
                    BelnoZaDispatcher.dispatchInnerResult(PayResult.STATUS_FAILED, null, new PayError(PayError.NETWORK_ERROR, s));
                    break;
                case Checkout.PAYMENT_CANCELED:
                    BelnoZaDispatcher.notifyCancel(null);
                    break;
                case Checkout.INVALID_OPTIONS:
                    BelnoZaDispatcher.dispatchInnerResult(PayResult.STATUS_FAILED, null, new PayError(PayError.TRAN_FAIL, s));
                    break;
                default:
                    BelnoZaDispatcher.dispatchInnerResult(PayResult.STATUS_FAILED, null, new PayError(PayError.UNKNOWN_ERROR, s));
            }
        } catch (Exception e) {
            BelnoZaDispatcher.logException(e);
            BelnoZaDispatcher.dispatchInnerResult(PayResult.STATUS_FAILED, null, new PayError(PayError.UNKNOWN_ERROR, s));
        }
    }

    public static void onPaymentSuccess(String s) {
        BelnoZaDispatcher.notifySuccess(s);
    }
}
