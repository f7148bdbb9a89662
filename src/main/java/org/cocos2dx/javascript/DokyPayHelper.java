/*
 * Starts a payment in an installed payment app through an explicit intent, choosing the target
 * activity and extras from that app's installed version. When the activity can't be started, it
 * opens the provider's web payment page in WebViewActivity through DeviceHelper.openURL, which
 * uses DeviceHelper's own stored context. init stores the context that invokePay casts to
 * Activity, and initPay chooses the staging or production page. The app's answer returns to the
 * activity under request code PAY_REQUEST_CODE.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

public class DokyPayHelper {
    private static final String TAG = "DokyPayHelper";
    private static Context mCtx;
    private static WebView webView;
    private static boolean isDebug = false;
    private static final int PAY_REQUEST_CODE = 10120;

    /**
     * Version name of the payment app's package, or null when it is not installed.
     */
    private static String getPayVersion(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo("net.one97.paytm", PackageManager.GET_ACTIVITIES);
            return pi.versionName;
        }
        catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG,"Paytm app not installed");
        }
        return null;
    }

    /**
     * isDebug, set by initPay and false by default, chooses the staging page over production.
     */
    public static String getUrl() {
        if (isDebug) {
            return "https://securegw-stage.paytm.in/theia/api/v1/showPaymentPage";
        }
        return "https://securegw.paytm.in/theia/api/v1/showPaymentPage";
    }

    public static void init(Context context) {
        if (mCtx == null) {
            mCtx = context;
        }
    }

    public static void initPay(boolean debug) {
        isDebug = debug;
    }

    public static void invoke() {
        DeviceHelper.showText("invoke");
    }

    /**
     * When the app is missing, verName is null and versionCompare returns 1, so the newer branch
     * runs; startActivityForResult then throws ActivityNotFoundException and the web page opens
     * instead. Below 8.6.0 the amount is parsed to a double inside a "bill" bundle for the splash
     * activity. From 8.6.0 on, it goes unchanged as the "price" string.
     */
    public static void invokePay(final String amount, final String txnToken, final String mid, final String orderId, final String extraParam) {
        try {
            String verName = getPayVersion(mCtx);
            Intent intent = new Intent();

            if (versionCompare(verName, "8.6.0") < 0) {
                Bundle bundle = new Bundle();
                bundle.putDouble("nativeSdkForMerchantAmount", Double.valueOf(amount));
                bundle.putString("orderid", orderId);
                bundle.putString("txnToken", txnToken);
                bundle.putString("mid", mid);
                intent.setComponent(new ComponentName("net.one97.paytm", "net.one97.paytm.AJRJarvisSplash"));
                intent.putExtra("paymentmode", 2);
                intent.putExtra("bill", bundle);
            } else {
                intent.setComponent(new ComponentName("net.one97.paytm","net.one97.paytm.AJRRechargePaymentActivity"));
                intent.putExtra("paymentmode", 2);
                intent.putExtra("enable_paytm_invoke", true);
                intent.putExtra("paytm_invoke", true);
                intent.putExtra("price", amount);
                intent.putExtra("nativeSdkEnabled",true);
                intent.putExtra("orderid", orderId);
                intent.putExtra("txnToken", txnToken);
                intent.putExtra("mid", mid);
            }
            Activity activity = (Activity)mCtx;
            activity.startActivityForResult(intent, PAY_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            // The web fallback posts mid, txnToken and orderId form-encoded, and also puts mid and
            // orderId in the query string.
            DeviceHelper.openURL(getUrl() + "?mid=" + mid + "&orderId=" + orderId, "Add Cash", "post", "mid=" + mid + "&txnToken=" + txnToken + "&orderId=" + orderId);
        }
    }

    /**
     * Same as invokePay with a null extra parameter.
     */
    public static void invokePaytm(final String amount, final String txnToken, final String mid, final String orderId) {
        invokePay(amount, txnToken, mid, orderId,null);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Compares dot-separated numeric versions and returns -1, 0 or 1. "8.5.2" against "8.6.0"
     * stops at index 1 and compares 5 with 6, giving -1; "8.6" against "8.6.0" gives -1 by length.
     * A null or empty string on either side gives 1.
     */
    private static int versionCompare(String str1, String str2) {
        if (!TextUtils.isEmpty(str1) && !TextUtils.isEmpty(str2)) {
            String[] vals1 = str1.split("\\.");
            String[] vals2 = str2.split("\\.");
            int i = 0;
            // set index to first non-equal ordinal or length of shortest version string
            while (i < vals1.length && i < vals2.length && vals1[i].equalsIgnoreCase(vals2[i])) {
                i++;
            }
            // compare first non-equal ordinal number
            if (i < vals1.length && i < vals2.length) {
                int diff = Integer.valueOf(vals1[i]).compareTo(Integer.valueOf(vals2[i]));
                return Integer.signum(diff);
            }
            // the strings are equal or one string is a substring of the other
            // e.g. "1.2.3" = "1.2.3" or "1.2.3" < "1.2.3.4"
            else {
                return Integer.signum(vals1.length - vals2.length);
            }
        }
        else {
            return 1;
        }
    }
}
