/*
 * Stand-in for PayU's checkout core (a billing service; the served one talks only to PayU's fixed
 * production hosts): open() starts the checkout screens (SdkUiInitializer's host) with the
 * stand-in api layer, CheckoutApiLayer, which answers them with no network and answers every
 * payment not paid unless a test's own call marks it paid.
 */
package com.payu.checkoutpro;

import android.app.Activity;

import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.listeners.PayUCheckoutProListener;

public class PayUCheckoutPro {
    public static void open(Activity activity, PayUPaymentParams params, PayUCheckoutProConfig config,
                            PayUCheckoutProListener listener) {
        // Ignores config, which PayU's checkout applies to its screens.
        SdkUiInitializer.INSTANCE.startPayment(activity, new CheckoutApiLayer(params), listener);
    }
}
