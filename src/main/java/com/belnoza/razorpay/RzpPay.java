package com.belnoza.razorpay;

import android.util.Log;

import com.belnoza.handler.BelnoZaDispatcher;
import com.belnoza.model.PayError;

public class RzpPay {

    public static void onPaymentError(int code, String s) {
        try {
            Log.w("BelnoZaSDK", "Payment failed: " + code + " " + s);
            switch (code) {
                case 2:
                    BelnoZaDispatcher.dispatchInnerResult(3, null, new PayError(1, s));
                    break;
                case 0:
                    BelnoZaDispatcher.notifyCancel(null);
                    break;
                case 3:
                    BelnoZaDispatcher.dispatchInnerResult(3, null, new PayError(4, s));
                    break;
                default:
                    BelnoZaDispatcher.dispatchInnerResult(3, null, new PayError(7, s));
            }
        } catch (Exception e) {
            BelnoZaDispatcher.logException(e);
            BelnoZaDispatcher.dispatchInnerResult(3, null, new PayError(7, s));
        }
    }

    public static void onPaymentSuccess(String s) {
        BelnoZaDispatcher.notifySuccess(s);
    }
}
