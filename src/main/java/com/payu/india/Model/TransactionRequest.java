/*
 * Builds the JSON body of a card-bin request from merchant access key, amount, currency, card bin,
 * merchant order id, product type and signature. TransactionRequestBuilder only gathers values;
 * all validation happens when toJsonString is called, which throws RuntimeException on the first
 * missing field and otherwise returns the JSON text with amount and currency nested under
 * "baseAmount".
 */
package com.payu.india.Model;

import org.json.JSONException;
import org.json.JSONObject;

public class TransactionRequest {
    private final String merchantAccessKey;
    private final String amount;
    private final String currency;
    private final String cardBin;
    private final String merchantOrderId;
    private final ProductType productType;
    private final String signature;

    public String toJsonString() {
        JSONObject cardBinInfoJson = new JSONObject();

        // Checks run in this fixed order, so when several fields are missing the message names the
        // first one reached; null and zero-length strings fail, while a blank string such as " "
        // passes.
        if (!isNonEmpty(this.merchantAccessKey)) {
            throw new RuntimeException("Invalid merchantAccessKey");
        }
        if (!isNonEmpty(this.amount)) {
            throw new RuntimeException("Invalid amount");
        }
        if (!isNonEmpty(this.currency)) {
            throw new RuntimeException("Invalid currency");
        }
        // cardBin is required only for DCC. Example: productType MCP with no cardBin passes this
        // check, and the later put with a null value leaves "cardBin" out of the JSON; a null
        // productType skips this test and is caught two checks later.
        if (!isNonEmpty(this.cardBin) && (this.productType != null && this.productType == ProductType.DCC)) {
            throw new RuntimeException("Invalid cardBin");
        }
        if (!isNonEmpty(this.merchantOrderId)) {
            throw new RuntimeException("Invalid merchantOrderId");
        }
        if (this.productType == null) {
            throw new RuntimeException("Invalid productType");
        }

        if (!isNonEmpty(this.signature)) {
            throw new RuntimeException("Invalid signature");
        }

        try {
            cardBinInfoJson.put("merchantAccessKey", this.merchantAccessKey);
            JSONObject baseAmount = new JSONObject();
            // amount is a string and is copied verbatim as "value", so no numeric formatting or
            // range check is applied.
            baseAmount.put("value", this.amount);
            baseAmount.put("currency", this.currency);
            cardBinInfoJson.put("baseAmount", baseAmount);
            cardBinInfoJson.put("cardBin", this.cardBin);
            cardBinInfoJson.put("merchantOrderId", this.merchantOrderId);
            // name() writes the enum constant text, "DCC" or "MCP", so renaming a constant changes
            // the wire value.
            cardBinInfoJson.put("productType", this.productType.name());
            cardBinInfoJson.put("signature", this.signature);
        } catch (JSONException e) {
            e.printStackTrace();
            // Unlike the other model classes, a JSON failure here is rethrown instead of returning
            // a partial object.
            throw new RuntimeException("Some error occurred");
        }

        return cardBinInfoJson.toString();
    }

    private TransactionRequest(TransactionRequestBuilder transactionRequestBuilder) {
        this.merchantAccessKey = transactionRequestBuilder.merchantAccessKey;
        this.amount = transactionRequestBuilder.amount;
        this.currency = transactionRequestBuilder.currency;
        this.cardBin = transactionRequestBuilder.cardBin;
        this.merchantOrderId = transactionRequestBuilder.merchantOrderId;
        this.productType = transactionRequestBuilder.productType;
        this.signature = transactionRequestBuilder.signature;
    }

    private boolean isNonEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    public static class TransactionRequestBuilder {
        private String merchantAccessKey;
        private String amount;
        private String currency;
        private String cardBin;
        private String merchantOrderId;
        private ProductType productType;
        private String signature;

        public TransactionRequestBuilder setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        public TransactionRequestBuilder setCurrency(String currency) {
            this.currency = currency;
            return this;
        }

        public TransactionRequestBuilder setMerchantAccessKey(String merchantAccessKey) {
            this.merchantAccessKey = merchantAccessKey;
            return this;
        }

        public TransactionRequestBuilder setCardBin(String cardBin) {
            this.cardBin = cardBin;
            return this;
        }

        public TransactionRequestBuilder setMerchantOrderId(String merchantOrderId) {
            this.merchantOrderId = merchantOrderId;
            return this;
        }

        public TransactionRequestBuilder setSignature(String signature) {
            this.signature = signature;
            return this;
        }

        public TransactionRequestBuilder setProductType(ProductType productType) {
            this.productType = productType;
            return this;
        }

        /**
         * Performs no validation; an incomplete request is accepted here and rejected only by
         * toJsonString.
         */
        public TransactionRequest build() {
            return new TransactionRequest(this);
        }
    }

    public enum ProductType {
        DCC, MCP
    }

}
