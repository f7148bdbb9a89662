/*
 * Wires the Paytm payment SDK into the app as static helpers. `init` keeps the host Activity and
 * `initPay` sets the debug flag, which `getUrl` reads to pick the staging or production payment
 * page. `invokePaytm` builds a `PaytmOrder` and starts the transaction on that Activity. If no
 * activity can handle it, it opens the web payment page through `DeviceHelper.openURL` instead.
 * The SDK callbacks and `onActivityResult`, which the Activity must forward, only log what comes
 * back.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.paytm.pgsdk.TransactionManager;

public class PaytmHelper {
    private static final String TAG = PaytmHelper.class.getSimpleName();
    /**
     * Request code that `onActivityResult` matches; it differs from the other request codes in
     * this package (10001, 10002, 10130, 100011), so one shared `onActivityResult` can route each
     * result.
     */
    private static final int PAY_REQUEST_CODE = 10110;
    private static boolean isDebug;
    private static Context mCtx;

    public static void init(Context ctx) {
        // Only the first context is kept and later calls change nothing, so the first call must
        // pass the Activity that `invokePaytm` later casts to.
        if (mCtx == null) {
            mCtx = ctx;
        }
    }

    public static boolean initPay(boolean _isDebug) {
        // Only records the flag; it always returns true.
        isDebug = _isDebug;
        return true;
    }

    public static void invoke() {
        DeviceHelper.showText("invoke");
    }

    public static String getUrl() {
        // The debug flag picks the staging gateway page; the fallback branch of `invokePaytm`
        // appends query parameters to this base.
        return isDebug ? "https://securegw-stage.paytm.in/theia/api/v1/showPaymentPage" : "https://securegw.paytm.in/theia/api/v1/showPaymentPage";
    }

    public static void invokePaytm(String amount, String txnToken, String mid, String oid, String callbackUrl) {
        Log.i(TAG, "invokePaytm");
        try {
            // The constructor takes the values in a different order from this method's parameters:
            // order id, merchant id, token, amount, callback URL.
            PaytmOrder order = new PaytmOrder(oid, mid, txnToken, amount, callbackUrl);
            TransactionManager transactionManager = new TransactionManager(order, new PaytmPaymentTransactionCallback() {
                @Override
                public void networkNotAvailable() {
                }

                @Override
                public void someUIErrorOccurred(String s) {
                }

                public void clientAuthenticationFailed(String s) {
                }

                @Override
                public void onTransactionCancel(String s, Bundle bundle) {
                }

                public void onBackPressedCancelTransaction() {
                }

                @Override
                public void onErrorProceed(String s) {
                }

                public void onErrorLoadingWebPage(int i, String s, String s1) {
                }

                @Override
                public void onTransactionResponse(Bundle bundle) {
                    // Logging a null bundle would throw, so only a non-null response is printed.
                    if (bundle != null) {
                        Log.i(TAG, "Payment Transaction response " + bundle.toString());
                    }
                }
            });
            // `mCtx` must be an Activity: the cast throws `ClassCastException`, which the catch
            // below does not handle, and only `ActivityNotFoundException` leads to the web
            // fallback.
            transactionManager.startTransaction((Activity) mCtx, PAY_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            // Paytm app not available: fall back to the web payment page
            DeviceHelper.openURL(getUrl() + "?mid=" + mid + "&orderId=" + oid, "Add Cash", "post", "mid=" + mid + "&txnToken=" + txnToken + "&orderId=" + oid);
        }
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes are ignored, so this can be called for every activity
        // result.
        if (requestCode == PAY_REQUEST_CODE) {
            // Both extras are logged together; a missing one prints as "null" in the message.
            if (data != null) {
                String message = data.getStringExtra("nativeSdkForMerchantMessage");
                String response = data.getStringExtra("response");
                Log.i(TAG, message + response);
            }
        }
    }
}
