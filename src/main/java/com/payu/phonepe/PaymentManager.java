package com.payu.phonepe;

/**
 * Holds the callback of the PhonePe payment in progress.
 */
public enum PaymentManager {
    SINGLETON;

    /**
     * Only one callback is held. Setting another replaces it, and null is accepted.
     */
    private PhonePeCallback callback;

    public PhonePeCallback getCallback() {
        return callback;
    }

    public void setCallback(PhonePeCallback callback) {
        this.callback = callback;
    }
}
