/*
 * Launches BelnoZa payments from static calls and reports success back to JS. init must receive an
 * Activity, and an AppActivity for the success callback, before startPay is called. startPay
 * copies its arguments into a BelnoZaOrder and starts the SDK with PAY_REQUEST_CODE and the shared
 * mPayListener. onActivityResult clears the remembered order id when that request code returns,
 * and onPaySuccess switches to the GL thread to call RunJS with the order id.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.belnoza.BelnoZaResultListener;
import com.belnoza.BelnoZaSDK;
import com.belnoza.model.BelnoZaOrder;
import com.belnoza.model.PayError;

/**
 * Static wrapper around BelnoZaSDK. It keeps the first context it is given and launches payments on
 * that context's UI thread.
 */
public class ByPayHelper {
    private static final String TAG = ByPayHelper.class.getSimpleName();
    private static Context mCtx;
    /**
     * Must equal the code checked in onActivityResult, which treats only this code as a payment
     * result.
     */
    private static final int PAY_REQUEST_CODE = 10150;
    private static String mOrderId;

    /**
     * Only the first non-null context is kept; later calls are ignored even when they pass a
     * different Activity.
     */
    public static void init(Context ctx) {
        if (mCtx == null) {
            mCtx = ctx;
        }
    }

    public static String getVersion() {
        return "2.8.4";
    }

    public static void initPay(boolean isDebug) {
        BelnoZaSDK.setDebugMode(isDebug);
        Log.i(TAG, "initPay:" + isDebug);
    }

    public static boolean startPay(String userId, String orderId, String appId, String amount, String phone,
                                   String callBack, String channelId, String productInfo, String sign, String userName, String email, String remark) {
        Log.i(TAG, "startPay: " + userId + "," + orderId + ","
                + appId + "," + amount + "," + phone + "," + sign + "," + channelId + ","
                + callBack + "," + userName + "," + email + "," + remark);
        if (mCtx == null) {
            // With no context nothing is launched, yet true is returned just as on the launch
            // path, so the return value does not report success.
            return true;
        }
        mOrderId = orderId;
        // A context that is not an Activity throws ClassCastException here, outside any catch,
        // straight to the caller.
        Activity activity = (Activity) mCtx;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BelnoZaOrder order = new BelnoZaOrder();
                order.setAppid(appId);
                order.setOrderId(orderId);
                order.setUserId(userId);
                // amount must be a whole-number string, e.g. "500" gives 500L, while "10.5" throws
                // NumberFormatException inside this Runnable on the UI thread.
                order.setAmount(Long.valueOf(amount));
                order.setPhone(phone);
                order.setCallback(callBack);
                order.setChannel(channelId);
                order.setProductInfo(productInfo);
                order.setSign(sign);
                order.setName(userName);
                order.setEmail(email);
                // Open the payment screen
                BelnoZaSDK.startPay(activity, order, PAY_REQUEST_CODE, mPayListener);
            }
        });
        return true;
    }
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PAY_REQUEST_CODE) {// request code passed to BelnoZaSDK.startPay
            // Clears the order id set by startPay once the payment screen returns; results for
            // other request codes are ignored.
            mOrderId = null;
        }
    }

    public static void payBtnClickReport(String uid) {
        Log.i(TAG, "payBtnClickReport");
        if (mCtx != null && !TextUtils.isEmpty(uid)) {
        }
    }

    public static void loginSucReport(String uid) {
        Log.i(TAG, "loginSucReport:" + uid);
        if (mCtx != null && !TextUtils.isEmpty(uid)) {
        }
    }

    public static void paySucIssuedReport(String uid, String payPointName) {
        Log.i(TAG, "paySucIssuedReport:" + payPointName);
        if (mCtx != null && !TextUtils.isEmpty(uid) && TextUtils.isEmpty(payPointName)) {
        }
    }
    /**
     * Shared by every startPay call; only onPaySuccess reaches JS, and the other callbacks only
     * log.
     */
    private static BelnoZaResultListener mPayListener = new BelnoZaResultListener() {
        /**
         * 支付成功
         */
        @Override
        public void onPaySuccess(String orderId) {
            Log.e(TAG, "onPaySuccess:" + orderId);
            ((AppActivity) mCtx).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    RunJsHelper.RunJS(RunJsHelper.ON_PAY, orderId);
                }
            });
        }

        /**
         * 支付失败
         * @param error 错误信息
         */
        @Override
        public void onPayError(String orderId, PayError error) {
            Log.e(TAG, "onPayError:" + orderId + "---" + error.getCode() + "---" + error.getMsg());
        }

        /**
         * 支付中间态
         */
        @Override
        public void onTranPending(String orderId) {
            Log.e(TAG, "onTranPending:" + orderId);
        }

        /**
         * 返回键取消支付
         */
        @Override
        public void onBackPressedCancel(String orderId) {
            Log.e(TAG, "onBackPressedCancel:" + orderId);
        }
    };
}
