/*
 * Sends an SDK log payload to the sdk-util-log endpoint with an empty header map. For appStage
 * "TEST" the path gains a "billpay/" prefix after the base URL.
 */
package com.cashfree.pg.data.remote.api;

import android.content.Context;

import com.cashfree.pg.utils.Logger;

import java.util.HashMap;

public class AnalyticsApi extends Api.BaseApi {
    public void sendLog(Context context, String appStage, HashMap<String, String> requestData, StringCallback viewCallback, ErrorCallback errorCallback) {
        String url = getBaseUrl(appStage) + (appStage.equals("TEST") ? "billpay/" : "") + "sdk-util-log?";
        Logger.log("CFAnalyticsApi", url);
        getClient().sendRequest(url, new HashMap(), requestData, viewCallback, errorCallback);
    }
}
