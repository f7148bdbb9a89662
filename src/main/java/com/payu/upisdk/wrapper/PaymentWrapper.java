/*
 * Base for UPI payment option wrappers. Subclasses implement checkAvailability and report results
 * through the shared callback field.
 */
package com.payu.upisdk.wrapper;

import android.content.Context;

import com.payu.upisdk.callbacks.PayUUPICallback;

public abstract class PaymentWrapper {

    public PayUUPICallback callback;

    public abstract void checkAvailability(final Context context,
                                  final String paymentOptionHash,
                                  final String merchantKey,
                                  final String userCredentials);
}
