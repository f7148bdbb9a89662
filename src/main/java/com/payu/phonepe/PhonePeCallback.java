package com.payu.phonepe;

/**
 * What the PhonePe module reports: the availability check's outcome and the payment's, each
 * payment outcome with PayU's response and the merchant page's result.
 */
public interface PhonePeCallback {
    void onPaymentOptionInitialisationSuccess();

    /**
     * A failure carries an error code and a message. The success call carries neither.
     */
    void onPaymentOptionInitialisationFailure(int errorCode, String message);

    void onPaymentOptionSuccess(String payuResponse, String merchantResponse);

    void onPaymentOptionFailure(String payuResponse, String merchantResponse);
}
