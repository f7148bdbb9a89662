/*
 * Builds and sends the request that starts a payment. The URL is the stage's base plus a path
 * chosen by payment mode, the headers come from the request's "tokenData" entry, and buildParams
 * copies the form fields out of requestData. Missing fields are sent as empty strings rather than
 * omitted, except for paymentMode, which is included only when non-empty, and the PhonePe-only
 * fields, which depend on the mode.
 */
package com.cashfree.pg.data.remote.api;

import android.content.Context;

import com.cashfree.pg.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class CreateOrderApi extends Api.BaseApi {
    private static final String TAG = "CreateOrderApi";

    public enum PaymentMode {
        UPI,
        GPAY,
        PHONE_PE,
        AMAZON
    }

    /**
     * Each mode maps to its own path, with "billpay/" prepended only for TEST.
     */
    public final String getCreateOrderUrl(String appStage, PaymentMode paymentMode) {
        String path;
        StringBuilder sb;
        switch (paymentMode) {
            // For example, AMAZON under TEST gives "billpay/amazonpayment/processpayment", while
            // UPI and GPAY both fall to the default "checkout/post/upi-submit".
            case AMAZON:
                sb = new StringBuilder();
                sb.append(appStage.equals("TEST") ? "billpay/" : "");
                path = "amazonpayment/processpayment";
                break;
            case PHONE_PE:
                sb = new StringBuilder();
                sb.append(appStage.equals("TEST") ? "billpay/" : "");
                path = "phonepepayment/processpayment";
                break;
            default:
                sb = new StringBuilder();
                sb.append(appStage.equals("TEST") ? "billpay/" : "");
                path = "checkout/post/upi-submit";
                break;
        }
        sb.append(path);
        return sb.toString();
    }

    public final String getParam(HashMap<String, String> requestData, String param) {
        // Absent keys yield "" instead of null, but a key that is present with a null value still
        // returns null.
        return requestData.containsKey(param) ? requestData.get(param) : "";
    }

    public final Map<String, String> buildParams(PaymentMode paymentMode, HashMap<String, String> requestData) {
        Logger.log(TAG, "Order Creation params ");
        String paymentModeParam = getParam(requestData, "paymentMode");
        String orderId = getParam(requestData, "orderId");
        String orderCurrency = getParam(requestData, "orderCurrency");
        String paymentModes = getParam(requestData, "paymentModes");
        String source = getParam(requestData, "source");
        String orderNote = getParam(requestData, "orderNote");
        String appId = getParam(requestData, "appId");
        String customerName = getParam(requestData, "customerName");
        String customerEmail = getParam(requestData, "customerEmail");
        String customerPhone = getParam(requestData, "customerPhone");
        String tokenData = getParam(requestData, "tokenData");
        String orderAmount = getParam(requestData, "orderAmount");
        String vendorSplit = getParam(requestData, "vendorSplit");
        String notifyUrl = getParam(requestData, "notifyUrl");
        String accountNumber = getParam(requestData, "accountNumber");
        String ifsc = getParam(requestData, "ifsc");
        String paymentSplits = getParam(requestData, "paymentSplits");
        HashMap<String, String> params = new HashMap<>();
        if (!paymentModeParam.isEmpty()) {
            params.put("paymentMode", paymentModeParam);
            Logger.log("paymentMode", paymentModeParam);
        }
        if (paymentMode == PaymentMode.PHONE_PE) {
            // For PHONE_PE the version code is added even when absent, as an empty string.
            params.put("phonePeVersionCode", getParam(requestData, "phonePeVersionCode"));
            Logger.log("phonePeVersionCode", getParam(requestData, "phonePeVersionCode"));
            // The tags entry is added unless tags is present but empty: an absent tags gives
            // "phonepe tags :", "x" gives "phonepe tags :x", and "" adds nothing. The entry's key
            // is the TAG constant.
            if (!requestData.containsKey("tags") || !getParam(requestData, "tags").isEmpty()) {
                params.put(TAG, String.format("phonepe tags :%s", getParam(requestData, "tags")));
                Logger.log(TAG, getParam(requestData, "tags"));
            }
        }
        // These fields are always sent, each defaulting to "" through getParam.
        params.put("orderId", orderId);
        params.put("orderCurrency", orderCurrency);
        params.put("source", source);
        params.put("paymentModes", paymentModes);
        params.put("orderNote", orderNote);
        params.put("appId", appId);
        params.put("tokenData", tokenData);
        params.put("customerName", customerName);
        params.put("customerEmail", customerEmail);
        params.put("customerPhone", customerPhone);
        params.put("orderAmount", orderAmount);
        params.put("vendorSplit", vendorSplit);
        params.put("notifyUrl", notifyUrl);
        params.put("paymentSplits", paymentSplits);
        params.put("accountNumber", accountNumber);
        params.put("ifsc", ifsc);
        return params;
    }

    public void createOrder(Context context, String appStage, PaymentMode paymentMode, HashMap<String, String> requestData, StringCallback viewCallback, ErrorCallback errorCallback) {
        // The header token is read with plain get, so a missing tokenData passes null to
        // getHeaders, unlike the body fields, which default to "".
        getClient().sendRequest(getBaseUrl(appStage) + getCreateOrderUrl(appStage, paymentMode), getHeaders(requestData.get("tokenData")), buildParams(paymentMode, requestData), viewCallback, errorCallback);
    }
}
