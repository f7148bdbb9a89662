/*
 * Checks a payment's status. The URL is the stage's base plus a path chosen by payment mode, the
 * headers come from the request's "token" entry, and the body holds the order, app and transaction
 * ids, plus paymentCode for AMAZON.
 */
package com.cashfree.pg.data.remote.api;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class VerifyOrderApi extends Api.BaseApi {
    private static final String TAG = "VerifyOrderApi";

    public final String getVerifyUrl(String appStage, CreateOrderApi.PaymentMode paymentMode) {
        String path;
        StringBuilder sb;
        // AMAZON and PHONE_PE have their own checkstatus paths. Every other mode, UPI and GPAY
        // included, uses "upi/checkStatusPayRequest", e.g. GPAY under TEST gives
        // "billpay/upi/checkStatusPayRequest".
        switch (paymentMode) {
            case AMAZON:
                sb = new StringBuilder();
                sb.append(appStage.equals("TEST") ? "billpay/" : "");
                path = "amazonpayment/checkstatus";
                break;
            case PHONE_PE:
                sb = new StringBuilder();
                sb.append(appStage.equals("TEST") ? "billpay/" : "");
                path = "phonepepayment/checkstatus";
                break;
            default:
                sb = new StringBuilder();
                sb.append(appStage.equals("TEST") ? "billpay/" : "");
                path = "upi/checkStatusPayRequest";
                break;
        }
        sb.append(path);
        return sb.toString();
    }

    public final Map<String, String> buildParams(CreateOrderApi.PaymentMode paymentMode, HashMap<String, String> requestData) {
        Log.d(TAG, "Payment verification params");
        HashMap<String, String> params = new HashMap<>();
        // Values come from plain get, so missing keys are sent as null values, unlike the
        // empty-string defaults in CreateOrderApi.
        String orderId = requestData.get("orderId");
        String appId = requestData.get("appId");
        String transactionId = requestData.get("transactionId");
        params.put("orderId", orderId);
        Log.d(TAG, "orderId" + orderId);
        params.put("appId", appId);
        Log.d(TAG, "appId" + appId);
        params.put("transactionId", transactionId);
        Log.d(TAG, "transactionId" + transactionId);
        // Only AMAZON verification carries paymentCode; other modes omit the field entirely.
        if (paymentMode == CreateOrderApi.PaymentMode.AMAZON) {
            String paymentCode = requestData.get("paymentCode");
            params.put("paymentCode", paymentCode);
            Log.d(TAG, "paymentCode" + paymentCode);
        }
        return params;
    }

    public void verifyOrder(Context context, String appStage, CreateOrderApi.PaymentMode paymentMode, HashMap<String, String> requestData, StringCallback viewCallback, ErrorCallback errorCallback) {
        // This reads "token" for the headers rather than the "tokenData" key that order creation
        // uses, so a map holding only tokenData passes null here.
        getClient().sendRequest(getBaseUrl(appStage) + getVerifyUrl(appStage, paymentMode), getHeaders(requestData.get("token")), buildParams(paymentMode, requestData), viewCallback, errorCallback);
    }
}
