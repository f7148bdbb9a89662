/*
 * Sends a transaction status to the "billpay/sim/sim-upi-intent" path. It takes no stage argument
 * and always uses the TEST base URL, and the body carries order, customer and transaction fields
 * together with the numeric status.
 */
package com.cashfree.pg.data.remote.api;

import com.cashfree.pg.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class MarkOrderSuccessApi extends Api.BaseApi {
    private static final String TAG = "MarkOrderSuccessAPI";

    public final String getParam(HashMap<String, String> requestData, String param) {
        // Absent keys give "", so every field in buildParams is present in the body.
        return requestData.containsKey(param) ? requestData.get(param) : "";
    }

    public final Map<String, String> buildParams(int txnStatus, HashMap<String, String> requestData) {
        Logger.log(TAG, "Order Creation params ");
        String appId = getParam(requestData, "appId");
        String customerName = getParam(requestData, "customerName");
        String customerEmail = getParam(requestData, "customerEmail");
        String customerPhone = getParam(requestData, "customerPhone");
        String tokenData = getParam(requestData, "tokenData");
        String orderId = getParam(requestData, "orderId");
        String orderCurrency = getParam(requestData, "orderCurrency");
        String orderAmount = getParam(requestData, "orderAmount");
        String transactionId = getParam(requestData, "transactionId");
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("orderCurrency", orderCurrency);
        params.put("appId", appId);
        params.put("tokenData", tokenData);
        params.put("customerName", customerName);
        params.put("customerEmail", customerEmail);
        params.put("customerPhone", customerPhone);
        params.put("orderAmount", orderAmount);
        params.put("transactionId", transactionId);
        // The int status is sent as its decimal text, e.g. 2 becomes "2".
        params.put("status", String.valueOf(txnStatus));
        return params;
    }

    public void markOrderSuccess(HashMap<String, String> requestData, int txnStatus, StringCallback viewCallback, ErrorCallback errorCallback) {
        String url = getBaseUrl("TEST") + "billpay/sim/sim-upi-intent";
        // Headers come from the tokenData entry read with plain get, so a missing entry passes
        // null.
        getClient().sendRequest(url, getHeaders(requestData.get("tokenData")), buildParams(txnStatus, requestData), viewCallback, errorCallback);
    }
}
