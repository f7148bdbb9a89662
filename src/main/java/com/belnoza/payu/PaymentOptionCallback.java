/*
 * Reports from PayU's UPI SDK whether a payment option is available. After the superclass handles
 * it, the switch branches on the option, but PHONEPE, SAMSUNGPAY and every other case only break,
 * so nothing changes here.
 */
package com.belnoza.payu;

import com.payu.upisdk.PaymentOption;
import com.payu.upisdk.callbacks.PayUUPICallback;

public class PaymentOptionCallback extends PayUUPICallback {

    @Override
    public void isPaymentOptionAvailable(boolean status, PaymentOption paymentOption) {
        super.isPaymentOptionAvailable(status, paymentOption);
        switch (paymentOption) {
            case PHONEPE:
                break;
            case SAMSUNGPAY:
                break;
            default:
                break;
        }
    }

}
