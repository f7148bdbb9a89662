package com.belnoza;

import com.belnoza.model.PayError;

/**
 * Callback class for the payment result.
 */
public interface BelnoZaResultListener {
    /**
     * The payment was successful.
     *
     * @param orderId the order id of the purchase
     */
     void onPaySuccess(String orderId);

    /**
     * Payment pending.
     *
     * @param orderId the order id of the purchase
     */
    void onTranPending(String orderId);

    /**
     * The paid order failed or the payment failed.
     *
     * @param orderId the order id of the purchase
     * @param error {@link PayError}
     */
    void onPayError(String orderId, PayError error);

    /**
     * Callback when the payment was cancelled with the "back" button.
     * @param orderId the order id of the purchase
     */
    void onBackPressedCancel(String orderId);

}
