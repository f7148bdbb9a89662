/*
 * Starts Cashfree checkout for INR orders from static calls, using the Activity stored by init.
 * initPay picks the app id and the TEST or PROD stage that both payment methods read. Each call
 * builds a fresh parameter map, configures the shared CFPaymentService instance and launches it.
 * The UPI variant restricts the order to UPI and opens the UPI flow only when the device reports
 * UPI clients; results come back through onActivityResult, which only logs them.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.cashfree.pg.CFPaymentService;

import java.util.HashMap;
import java.util.Map;

public class CashFreeHelper {
    private static final String TAG = CashFreeHelper.class.getSimpleName();
    private static Context mCtx;

    /**
     * Until initPay runs, payments use the default app id and the TEST stage.
     */
    private static boolean isDebug = true;
    private static String mAppId = "YOUR_CASHFREE_APP_ID";

    private final static String STAGE_TEST = "TEST";
    private final static String STAGE_PROD = "PROD";
    private static String mStage = STAGE_TEST;


    public static void init(Context ctx) {
        if (mCtx == null) {
            mCtx = ctx;
        }
    }

    /**
     * isDebug true selects "TEST" and false selects "PROD"; appId replaces the default for every
     * later payment.
     */
    public static void initPay(boolean isDebug, String appId) {
        CashFreeHelper.isDebug = isDebug;
        mAppId = appId;
        if(CashFreeHelper.isDebug){
            mStage = STAGE_TEST;
        } else {
            mStage = STAGE_PROD;
        }
    }

    public static void invokeOtherPay(String oType, String orderId, String orderAmount, String cPhone, String cEmail, String notifyUrl) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("appId", mAppId);
            params.put("orderId", orderId);
            params.put("orderAmount", orderAmount);
            params.put("customerPhone", cPhone);
            params.put("customerEmail", cEmail);
            params.put("orderCurrency", "INR");
            params.put("notifyUrl", notifyUrl);

            // The service is a shared instance, so orientation and exit confirmation are set again
            // before each payment.
            CFPaymentService.getCFPaymentServiceInstance().setOrientation(0);
            CFPaymentService.getCFPaymentServiceInstance().setConfirmOnExit(true);
            // Everything except the map, oType and stage is a fixed argument; exceptions from the
            // cast or the SDK are caught and only printed.
            CFPaymentService.getCFPaymentServiceInstance().doPayment((Activity) mCtx, params, oType, mStage, "#784BD2", "#FFFFFF", true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static void invokeUpiPay(String oType, String orderId, String orderAmount, String cPhone, String cEmail, String notifyUrl, String vpa) {
        Log.e(TAG, "start time：" + System.currentTimeMillis());
        try {
            Map<String, String> params = new HashMap<>();
            params.put("appId", mAppId);
            params.put("orderId", orderId);
            params.put("orderAmount", orderAmount);
            params.put("customerPhone", cPhone);
            params.put("customerEmail", cEmail);
            params.put("orderCurrency", "INR");
            params.put("notifyUrl", notifyUrl);
            // These two entries limit the order to UPI and pass the payer's VPA, and they stay in
            // the map on the fallback path too.
            params.put("paymentModes", "upi");
            params.put("upi_vpa",vpa);

            CFPaymentService.getCFPaymentServiceInstance().setOrientation(0);
            CFPaymentService.getCFPaymentServiceInstance().setConfirmOnExit(true);

            // The timestamps logged before and after this lookup show how long client discovery
            // takes.
            String[] upiClients = CFPaymentService.getCFPaymentServiceInstance().getUpiClients(mCtx);
            Log.e(TAG, "getUpiClients time：" + System.currentTimeMillis());
            /**
             * if upi clients available on device open upi screen
             */
            if (upiClients != null && upiClients.length > 0) {
                CFPaymentService.getCFPaymentServiceInstance().upiPayment((Activity) mCtx, params, oType, mStage);
            } else {
                CFPaymentService.getCFPaymentServiceInstance().doPayment((Activity) mCtx, params, oType, mStage, "#784BD2", "#FFFFFF", true);
            }

            Log.e(TAG, "end time：" + System.currentTimeMillis());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only results with request code 9919, non-null data and a stored context are read. Each
        // extra whose getString is non-null is logged as "key : value".
        if (requestCode == 9919 && data != null && mCtx != null) {
            try {
                Log.d(TAG, "ReqCode : 9919");
                Log.d(TAG, "API Response : ");

                Bundle bundle = data.getExtras();

                if (bundle != null) {
                    for (String key : bundle.keySet()) {
                        if (bundle.getString(key) != null) {
                            Log.d(TAG, key + " : " + bundle.getString(key));
                            if (key.equals("txMsg")) {
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
