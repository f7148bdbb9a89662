/*
 * Carries the reported state of one order: a message, an amount, a transaction id, the order id
 * and a numeric status.
 */
package com.belnoza.model;

public class OrderStatus {

    public String message;
    public long money;
    public String transId;
    public String orderId;
    /**
     * A long, while PayResult.status and its constants are int, so comparing the two widens the
     * int.
     */
    public long status;

    public String getMessage() {
        return message;
    }

    public long getMoney() {
        return money;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getStatus() {
        return status;
    }

    public String getTransId() {
        return transId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }
}
