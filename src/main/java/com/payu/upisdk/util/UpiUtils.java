package com.payu.upisdk.util;

import android.content.Context;

import com.payu.socketverification.util.VerifyUtils;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class UpiUtils {

    /** An analytics event of the UPI SDK for the merchant's transaction. */
    public static String createAnalyticsEvent(Context context, String eventKey, String eventValue, String merchantKey, String txnId) {
        // The last two arguments are always passed as null here.
        return VerifyUtils.getAnalyticsEvent(context, eventKey, eventValue, merchantKey, txnId, null, null);
    }

    /** The value of one field of PayU post data ("key=..&txnid=.."), or null when it is missing. */
    public String getPostDataValue(String postData, String key) {
        // Null post data gives null, the same as a missing field.
        if (postData == null) {
            return null;
        }
        // The first pair whose name matches wins, and only the first '=' splits a pair, so a value
        // may itself hold '='. A pair with nothing before '=' is skipped. For example,
        // "key=gtKFFx&txnid=T200" with "txnid" gives "T200".
        for (String pair : postData.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(key)) {
                // The value is URL-decoded as UTF-8, so "%40" becomes "@" and "+" becomes a space.
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
