package com.payu.socketverification.socket;

/**
 * Base of the ways a UPI transaction's outcome is verified.
 */
public abstract class SocketVerificationBase {

    /** The customer cancelled the transaction while it was being verified. */
    public abstract void onTranscationCancelled();
}
