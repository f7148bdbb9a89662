package com.belnoza.model;

/**
 * Reports how a payment ended through a status code, the order id and an optional PayError.
 */
public class PayResult {

    public final static int STATUS_SUCCESS = 1;
    /**
     * Two failure codes exist, 3 and 4, so a check for failure must test both.
     */
    public final static int STATUS_FAILED = 3;
    public final static int STATUS_FAILED2 = 4;
    public final static int STATUS_CANCEL = 0;
    public final static int STATUS_PENDING = 2;


    public int status;
    public String orderId;
    /**
     * Can be null, as in the no-arg constructor, so check it before calling getCode.
     */
    public PayError error;

    public PayError getError() {
        return error;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getStatus() {
        return status;
    }

    public void setError(PayError error) {
        this.error = error;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public PayResult(int status, String orderId, PayError error) {
        this.status = status;
        this.orderId = orderId;
        this.error = error;
    }


    /**
     * Leaves status at 0, which equals STATUS_CANCEL, so a result built this way reads as
     * cancelled until status is set.
     */
    public PayResult() {

    }
}
