package com.payu.socketverification.util;

import android.content.Context;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class VerifyUtils {

    /** An analytics event as PayUAnalytics.log takes it: a JSON object; null values are left out. */
    public static String getAnalyticsEvent(Context context, String eventKey, String eventValue, String merchantKey,
                                           String txnId, String sessionId, String bank) {
        // Every key is a fixed literal, so this chain is not expected to throw.
        try {
            return new JSONObject().put("event_key", eventKey).put("event_value", eventValue)
                    .put("merchant_key", merchantKey).put("txnid", txnId).put("session_id", sessionId).put("bank", bank)
                    .put("package_name", context.getPackageName()).put("ts", System.currentTimeMillis()).toString();
        } catch (JSONException e) {
            // If it does throw, callers get an empty object rather than an exception.
            return "{}";
        }
    }

    /** The push service sends a final result Base64-encoded: this gives the payment response it holds. */
    public static String parseResult(String result) {
        // Base64.DEFAULT accepts line breaks and padding. Malformed input makes decode throw
        // IllegalArgumentException, which reaches the caller. The decoded bytes are read as UTF-8.
        return new String(Base64.decode(result, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
