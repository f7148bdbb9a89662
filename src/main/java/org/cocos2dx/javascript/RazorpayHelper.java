/*
 * Launches Razorpay Checkout for an order. `init` keeps the host Activity and `initPay` stores the
 * API key. `invokePay` posts to the main thread, configures a `Checkout` with that key and the
 * launcher icon, and opens it with name, order id, INR currency and amount. `onPaymentError` and
 * `onPaymentSuccess` only log the outcome they are given.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;

import com.linkrummy.gp.R;
import com.razorpay.Checkout;

import org.json.JSONObject;

public class RazorpayHelper {
    private static final String TAG = RazorpayHelper.class.getSimpleName();
    private static final int PAY_REQUEST_CODE = 10130;
    private static boolean isDebug;
    private static WebView webView;
    private static Context mCtx;
    private static String apiKeyId = "";

    public static void init(Context ctx) {
        // Only the first context is kept; it must be an Activity because `invokePay` casts it.
        if (mCtx == null) {
            mCtx = ctx;
        }
    }

    /**
     * `initPay` must run before `invokePay`; otherwise the checkout is opened with the default
     * key.
     */
    public static void initPay(boolean _isDebug, String _apiKeyId) {
        isDebug = _isDebug;
        apiKeyId = _apiKeyId;
    }

    public static void invokePay(final String amount, final String orderId, final String name) {
        Log.w(TAG, "invokeRazorpay:" + amount + ", " + orderId + ", " + name);
        try {
            // Checkout is built and opened on the main looper, so `invokePay` may be called from
            // any thread.
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Exceptions thrown later inside the posted Runnable never reach the outer
                    // try, so this inner catch is what logs checkout failures.
                    try {
                        Checkout.preload(mCtx);
                        Checkout checkout = new Checkout();
                        checkout.setKeyID(apiKeyId);
                        checkout.setImage(R.mipmap.ic_launcher);
                        Activity activity = (Activity) mCtx;
                        JSONObject options = new JSONObject();
                        options.put("name", name);
                        options.put("order_id", orderId);
                        options.put("currency", "INR");
                        // The amount string is passed through unchanged; conversion to the
                        // gateway's unit is up to the caller.
                        options.put("amount", amount);
                        checkout.open(activity, options);
                    } catch (Exception e) {
                        Log.w(TAG, e.getMessage());
                    }
                }
            });

        } catch (Exception e) {
            Log.w(TAG, e.getMessage());
        }
    }

    /**
     * Only logs the failure code and response; no result is passed back from here.
     */
    public static void onPaymentError(int code, String response) {
        try {
            Log.e(TAG, "Payment failed: " + code + " " + response);
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentError", e);
        }
    }

    public static void onPaymentSuccess(String razorpayPaymentId) {
        try {
            Log.e(TAG, "Payment Successful: " + razorpayPaymentId);
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentSuccess", e);
        }
    }

}
