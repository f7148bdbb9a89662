/*
 * Reports a dropped payment by sending the order, app and transaction ids to a status path under
 * the stage's base URL, with headers built from the request's "token" entry.
 */
package com.cashfree.pg.data.remote.api;

import android.content.Context;

import com.cashfree.pg.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class CancelOrderApi extends Api.BaseApi {
    private static final String TAG = "CancelOrderApi";

    public final String getDroppedUserUrl(String appStage, CreateOrderApi.PaymentMode paymentMode) {
        // Every payment mode resolves to the same path: under TEST it is
        // "billpay/upi/droppedUserStatus", and otherwise it is "upi/droppedUserStatus".
        switch (paymentMode) {
            case AMAZON:
                return (appStage.equals("TEST") ? "billpay/" : "") + "upi/droppedUserStatus";
            default:
                return (appStage.equals("TEST") ? "billpay/" : "") + "upi/droppedUserStatus";
        }
    }

    public final Map<String, String> buildParams(HashMap<String, String> requestData) {
        Logger.log(TAG, "Order Cancellation API params");
        HashMap<String, String> params = new HashMap<>();
        // Values are read with plain get, so a missing key is copied into the params as a null
        // value rather than skipped or replaced by an empty string.
        String orderId = requestData.get("orderId");
        String appId = requestData.get("appId");
        String transactionId = requestData.get("transactionId");
        params.put("orderId", orderId);
        Logger.log(TAG, "orderId" + orderId);
        params.put("appId", appId);
        Logger.log(TAG, "appId" + appId);
        params.put("transactionId", transactionId);
        Logger.log(TAG, "transactionId" + transactionId);
        return params;
    }

    public void cancelOrder(Context context, String appStage, CreateOrderApi.PaymentMode paymentMode, HashMap<String, String> requestData, StringCallback viewCallback, ErrorCallback errorCallback) {
        String url = getBaseUrl(appStage) + getDroppedUserUrl(appStage, paymentMode);
        Logger.log(TAG, "Verify Request Header : ");
        getClient().sendRequest(url, getHeaders(requestData.get("token")), buildParams(requestData), viewCallback, errorCallback);
    }
}
