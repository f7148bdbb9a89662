/*
 * Wraps Adjust SDK setup and event tracking in static calls. init stores the Application and
 * builds a map of built-in tokens. initChannelInfo may then swap that map for the channel's extra
 * info, and the "AppToken" entry of whichever map results decides through isSDKEnable whether the
 * SDK starts at all. Attribution changes are forwarded to JS on the main looper. Tracking calls
 * turn a key into an event token through the same map before building an AdjustEvent, so init must
 * run before lifecycle and tracking calls or they only log and return.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.walle.ChannelInfo;
import org.cocos2dx.javascript.walle.WalleChannelReader;

public class AdjustHelper {
    public static String TAG = AdjustHelper.class.getSimpleName();
    private static Map<String, String> mAdjustTokens;
    /**
     * Only init reads this, and nothing shown changes it, so every AdjustConfig built here uses
     * the production environment.
     */
    private static String mEnvironment = AdjustConfig.ENVIRONMENT_PRODUCTION;
    private static Application mApplication;


    /**
     * init Adjust
     *
     * @param app Application
     */
    public static void init(Application app) {
        try {
            mApplication = app;

            // Order matters: the built-in map is created first and initChannelInfo may then
            // replace it wholesale. A channel map without a non-empty "AppToken" leaves the SDK
            // disabled, and any event key it lacks resolves to null.
            mAdjustTokens = generateTokens();
            initChannelInfo();
            if (!isSDKEnable()) {
                Log.i(TAG, "unenable");
                return;
            }
            final String appToken = mAdjustTokens.get("AppToken");
            final String trackerToken = mAdjustTokens.get("TrackerToken");
            AdjustConfig config = new AdjustConfig(mApplication, appToken, mEnvironment);
            // The built-in map holds an empty "TrackerToken", so a default tracker is set only
            // when the channel map supplies one.
            if (!TextUtils.isEmpty(trackerToken)) {
                config.setDefaultTracker(trackerToken);
            }
            config.setLogLevel(LogLevel.VERBOSE);
            config.setOnAttributionChangedListener(new OnAttributionChangedListener() {
                @Override
                public void onAttributionChanged(AdjustAttribution attribution) {
                    try {
                        Log.i(TAG, attribution.toString());
                        // Fields are joined with '|' and a null field becomes the text "null",
                        // e.g. token abc, no name and adid x give "abc|null|x".
                        final String parms = attribution.trackerToken + "|" + attribution.trackerName + "|"
                                + attribution.adid;
                        // The JS call is posted to the main looper instead of running on whichever
                        // thread delivers the attribution callback.
                        Handler mainHandler = new Handler(Looper.getMainLooper());
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                RunJsHelper.RunJS(RunJsHelper.ON_ADJUST_ATTRIBUTION_CHANGED, parms);
                            }
                        });
                    } catch (Exception e) {
                        Log.w(TAG, e.getMessage());
                    }
                }
            });
            Adjust.onCreate(config);
            Log.i(TAG, "init:" + appToken + ", " + trackerToken);
        } catch (Exception e) {
            Log.w(TAG, e.getMessage());
        }
    }

    private static Map<String, String> generateTokens() {
        Map<String, String> tokens = new HashMap<>();
        tokens.put("TrackerToken", "");
        tokens.put("AppToken", "YOUR_ADJUST_APP_TOKEN");
        tokens.put("AddCash", "lbc0ja");
        tokens.put("AddCashButtonClick", "8syjmn");
        tokens.put("BonusAmount", "26z0hi");
        tokens.put("Cash1", "3mvhh8");
        tokens.put("Game1", "rla9bx");
        tokens.put("Registration", "a0gzju");
        tokens.put("WithdrawButtonClick", "s3myxc");
        tokens.put("RummyClick","");
        tokens.put("TpClick","");
        return tokens;
    }

    private static void initChannelInfo() {
        // Runs only after mApplication is set, which is why init assigns it first; a null channel
        // info keeps the built-in tokens.
        if (mApplication != null) {
            ChannelInfo channelInfo = WalleChannelReader.getChannelInfo(mApplication.getApplicationContext());
            Log.v(TAG, "channelInfo" + channelInfo);
            if (channelInfo != null) {
                Log.v(TAG, "channel" + channelInfo.getChannel());
                mAdjustTokens = channelInfo.getExtraInfo();
                Log.v(TAG, "getExtraInfo" + mAdjustTokens);
            }
        }
    }

    public static boolean isGp() {
        return true;
    }

    /**
     * This is the gate for the lifecycle and tracking methods. It is true only after init stored
     * the Application and the active token map has a non-empty "AppToken".
     */
    public static boolean isSDKEnable() {
        return mApplication != null  && mAdjustTokens != null &&
                !TextUtils.isEmpty(mAdjustTokens.get("AppToken"));
    }

    public static void onPause() {
        if (!isSDKEnable()) {
            Log.i(TAG, "unenable");
            return;
        }
        Adjust.onPause();
    }

    public static void onResume() {
        if (!isSDKEnable()) {
            Log.i(TAG, "unenable");
            return;
        }
        Adjust.onResume();
    }

    /**
     * Unlike the tracking methods, this calls the SDK without checking isSDKEnable.
     */
    public static String getAdid() {
        return Adjust.getAdid();
    }

    public static void trackCommonEventByKey(String key) {
        if (!isSDKEnable() || TextUtils.isEmpty(key)) {
            Log.i(TAG, "unenable");
            return;
        }
        try {
            Log.i(TAG, "trackCommonEventByKey:" + key);
            // Keys resolve through the active token map, e.g. "AddCash" gives its mapped token. An
            // unknown key yields null and a key mapped to "" (such as "RummyClick" in the built-in
            // map) yields an empty token; trackCommonEventByToken logs and drops both.
            String eventToken = mAdjustTokens.get(key);
            trackCommonEventByToken(eventToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackCommonEventByToken(String eventToken) {
        if (!isSDKEnable() || TextUtils.isEmpty(eventToken)) {
            Log.i(TAG, "unenable");
            return;
        }
        try {
            Log.i(TAG, "trackCommonEventByToken:" + eventToken);
            AdjustEvent event = new AdjustEvent(eventToken);
            Adjust.trackEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackRevenueEventByKey(String key, String revenue, String currency, String orderId) {
        if (!isSDKEnable() || TextUtils.isEmpty(key)) {
            Log.i(TAG, "unenable");
            return;
        }
        try {
            Log.i(TAG, "trackRevenueEventByKey:" + key);
            // Same key lookup as trackCommonEventByKey; a missing or empty token is dropped by
            // trackRevenueEventByToken.
            String eventToken = mAdjustTokens.get(key);
            trackRevenueEventByToken(eventToken, revenue, currency, orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void trackRevenueEventByToken(String eventToken, String revenue, String currency, String orderId) {
        if (!isSDKEnable() || TextUtils.isEmpty(eventToken)) {
            Log.i(TAG, "unenable");
            return;
        }
        try {
            Log.i(TAG, "trackRevenueEventByToken:" + eventToken);
            AdjustEvent event = new AdjustEvent(eventToken);
            // revenue must parse as a double, e.g. "49.5" becomes 49.5. Null or non-numeric text
            // throws, the catch prints the trace, and no event is sent.
            event.setRevenue(Double.parseDouble(revenue), currency);
            if (!TextUtils.isEmpty(orderId)) {
                event.setOrderId(orderId);
            }
            Adjust.trackEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the current attribution's tracker name, or null when there is no attribution yet or
     * the SDK call throws.
     */
    public static String getTrackerName() {
        try {
                AdjustAttribution adjustAttr = Adjust.getAttribution();
            if (adjustAttr != null) {
                Log.i(TAG, "getTrackerName " + adjustAttr.trackerName);
                return adjustAttr.trackerName;
            } else {
                Log.i(TAG, "getTrackerName adjustAttr == null");
            }
        } catch (Exception e) {
            Log.w(TAG, e);
        }
        return null;
    }
}
