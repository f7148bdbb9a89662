/*
 * Immutable amount, built through TransactionAmountBuilder and serialized by toJson as {"amount":
 * number}.
 */
package com.payu.india.Model;

import org.json.JSONException;
import org.json.JSONObject;

public class TransactionAmount {
    private final double amount;

    public JSONObject toJson() {
        JSONObject transactionAmountJson = new JSONObject();
        try {
            // JSONObject rejects NaN and infinite doubles with JSONException; that is only printed
            // here, so such an amount yields an empty object.
            transactionAmountJson.put("amount", this.amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return transactionAmountJson;
    }

    private TransactionAmount(TransactionAmountBuilder transactionAmountBuilder) {
        this.amount = transactionAmountBuilder.amount;
    }

    public static class TransactionAmountBuilder {

        /**
         * An amount never set is sent as 0.0.
         */
        private double amount = 0.00;

        public TransactionAmountBuilder setAmount(double amount) {
            this.amount = amount;
            return this;
        }

        public TransactionAmount build() {
            return new TransactionAmount(this);
        }
    }
}
