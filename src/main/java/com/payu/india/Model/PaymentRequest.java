/*
 * Assembles the top-level payment request: a request id plus optional transaction amount, mobile
 * details, payment-option filters and use case, each set on PaymentRequestBuilder. toJson asks
 * each present part for its own JSON object and nests it under a fixed key, returning the whole
 * request as a string.
 */
package com.payu.india.Model;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentRequest {
    private final String requestId;
    private PaymentOptionsRequest filters;
    private UseCase useCase;
    private MobileDetails customerDetails;
    private TransactionAmount transactionDetails;


    /**
     * Returns a String, not a JSONObject like the nested toJson methods; null parts are skipped,
     * so a builder with nothing set yields only {"requestId": ...}.
     */
    public String toJson() {
        JSONObject paymentRequestJson = new JSONObject();
        try {
            paymentRequestJson.put("requestId", this.requestId);
            if (this.transactionDetails != null) {
                paymentRequestJson.put("transactionDetails", this.transactionDetails.toJson());
            }
            if (this.customerDetails != null) {
                paymentRequestJson.put("customerDetails", this.customerDetails.toJson());
            }
            if (this.filters != null) {
                paymentRequestJson.put("filters", this.filters.toJson());
            }
            if (this.useCase != null) {
                paymentRequestJson.put("useCase", this.useCase.toJson());
            }
        } catch (JSONException e) {
            // If a put fails, the exception is printed and whatever keys were already added are
            // still returned.
            e.printStackTrace();
        }
        return paymentRequestJson.toString();
    }

    private PaymentRequest(PaymentRequestBuilder paymentRequestBuilder) {
        this.requestId = paymentRequestBuilder.requestId;
        this.filters = paymentRequestBuilder.filters;
        this.useCase = paymentRequestBuilder.useCase;
        this.customerDetails = paymentRequestBuilder.customerDetails;
        this.transactionDetails = paymentRequestBuilder.transactionDetails;
    }

    public static class PaymentRequestBuilder {
        /**
         * Defaults to the current time in milliseconds as a decimal string, taken when the builder
         * is created rather than when build() runs; no setter exists, so every request carries
         * this value.
         */
        private String requestId = String.valueOf(System.currentTimeMillis());
        private PaymentOptionsRequest filters = null;
        private MobileDetails customerDetails = null;
        private UseCase useCase = null;
        private TransactionAmount transactionDetails = null;

        public PaymentRequestBuilder setFilters(PaymentOptionsRequest filters) {
            this.filters = filters;
            return this;
        }

        public PaymentRequestBuilder setCustomerDetails(MobileDetails customerDetails) {
            this.customerDetails = customerDetails;
            return this;
        }

        public PaymentRequestBuilder setUseCase(UseCase useCase) {
            this.useCase = useCase;
            return this;
        }

        public PaymentRequestBuilder setTransactionDetails(TransactionAmount transactionDetails) {
            this.transactionDetails = transactionDetails;
            return this;
        }

        public PaymentRequest build() {
            return new PaymentRequest(this);
        }
    }
}
