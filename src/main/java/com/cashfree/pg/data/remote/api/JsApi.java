/*
 * Fetches a script from sdk-util-js through a URL whose query carries a fixed version and the
 * given appId, with "billpay/" after the base only for TEST.
 */
package com.cashfree.pg.data.remote.api;

import android.content.Context;

public class JsApi extends Api.BaseApi {
    public final String getJsUrl(String appStage, String appId) {
        return String.format("%s%ssdk-util-js?version=%s&appId=%s", getBaseUrl(appStage), appStage.equals("TEST") ? "billpay/" : "", "1.7.15", appId);
    }

    public void fetchJs(Context context, String appStage, String appId, StringCallback viewCallback, ErrorCallback errorCallback) {
        getClient().sendRequest(getJsUrl(appStage, appId), viewCallback, errorCallback);
    }
}
