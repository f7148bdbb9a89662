/*
 * Immutable filter for payment options, built through PaymentOptionsBuilder with a group, mode and
 * value; toJson nests them as {"paymentOptions": {group: {mode: value}}}.
 */
package com.payu.india.Model;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentOptionsRequest {
    private final String paymentGroup;
    private final String paymentMode;
    private final String paymentValue;

    public JSONObject toJson() {
        JSONObject paymentOptionsRequestJson = new JSONObject();
        JSONObject optionFilters = new JSONObject();
        try {
            JSONObject filters = new JSONObject();
            // Example: group "g", mode "m" and value "v" give {"paymentOptions":{"g":{"m":"v"}}};
            // a null value removes the mode key and leaves an empty inner object.
            filters.put(this.paymentMode, this.paymentValue);
            optionFilters.put(this.paymentGroup, filters);
            // The outer key is added last, so if any earlier put throws, the exception is only
            // printed and toJson returns an empty object.
            paymentOptionsRequestJson.put("paymentOptions", optionFilters);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return paymentOptionsRequestJson;
    }
    private PaymentOptionsRequest(PaymentOptionsBuilder paymentOptionsBuilder){
        this.paymentGroup = paymentOptionsBuilder.paymentGroup;
        this.paymentMode = paymentOptionsBuilder.paymentMode;
        this.paymentValue = paymentOptionsBuilder.paymentValue;
    }
    public static class PaymentOptionsBuilder {

        /**
         * All three default to null; build() performs no checks, so missing parts only show up in
         * toJson's output.
         */
        private String paymentGroup = null;
        private String paymentMode = null;
        private String paymentValue = null;

        public PaymentOptionsBuilder setPaymentGroup(String paymentGroup) {
            this.paymentGroup = paymentGroup;
            return this;
        }

        public PaymentOptionsBuilder setPaymentMode(String paymentMode) {
            this.paymentMode = paymentMode;
            return this;
        }

        public PaymentOptionsBuilder setPaymentValue(String paymentValue) {
            this.paymentValue = paymentValue;
            return this;
        }

        public PaymentOptionsRequest build() {
            return new PaymentOptionsRequest(this);
        }
    }
}
