/*
 * Builds an analytics event for this module through VerifyUtils.getAnalyticsEvent. It passes null
 * for the session id and bank, so those keys are left out of the JSON.
 */
package com.payu.phonepe;

import android.content.Context;

import com.payu.socketverification.util.VerifyUtils;

public class AnalyticsEventBuilder {

    /** An analytics event of the PhonePe module. */
    public static String buildEvent(Context context, String eventKey, String eventValue, String merchantKey, String txnId) {
        return VerifyUtils.getAnalyticsEvent(context, eventKey, eventValue, merchantKey, txnId, null, null);
    }
}
