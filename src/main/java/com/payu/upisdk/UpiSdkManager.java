package com.payu.upisdk;

import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.wrapper.SamsungPayOptionWrapper;

import java.util.HashSet;
import java.util.Set;

/**
 * The UPI SDK's shared state: the merchant's callback, the payment options whose availability check
 * succeeded (by payment name) and the Samsung Pay wrapper that payment steps go through.
 */
public enum UpiSdkManager {
    /**
     * Being an enum constant, this one instance is made once per class loader and is shared by
     * every caller.
     */
    SINGLETON;

    public PayUUPICallback callback;
    /**
     * Entries are payment names; only options whose availability check succeeded are added.
     */
    public final Set<String> availableOptions = new HashSet<>();
    public SamsungPayOptionWrapper currentWrapper;
}
