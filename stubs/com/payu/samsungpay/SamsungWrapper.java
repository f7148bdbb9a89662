/*
 * Stand-in for PayU's Samsung Pay module (not served; a payment app's billing), loaded by name by
 * SamsungPayOptionWrapper with its InvocationHandler. Its availability check asks whether the
 * Samsung Pay app is installed; a payment answers that the transaction was not paid.
 */
package com.payu.samsungpay;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.payu.upisdk.util.UpiConstant;
import com.payu.upisdk.util.UpiUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public class SamsungWrapper {
    static final String SAMSUNG_PAY_APP = "com.samsung.android.spay";

    /** What the module reports, as the wrapper's handler hears it. */
    public interface Callback {
        void onSamsungPayInitialisationSuccess();

        void onSamsungPayInitialisationFailure(int errorCode, String message);

        void onSamsungPayFailure(String payuResponse);
    }

    private final Callback callback;

    public SamsungWrapper(InvocationHandler handler) {
        callback = (Callback) Proxy.newProxyInstance(Callback.class.getClassLoader(), new Class<?>[]{Callback.class}, handler);
    }

    public void checkSamsungPayAvailability(String paymentOptionHash, String merchantKey, String userCredentials, Context context) {
        try {
            context.getPackageManager().getPackageInfo(SAMSUNG_PAY_APP, 0);
            callback.onSamsungPayInitialisationSuccess();
        } catch (PackageManager.NameNotFoundException e) {
            callback.onSamsungPayInitialisationFailure(UpiConstant.INVOKING_APP_NOT_INSTALLED_CODE,
                    UpiConstant.INVOKING_APP_NOT_INSTALLED_MESSAGE + SAMSUNG_PAY_APP);
        }
    }

    public void makePayment(Activity activity, String postData) {
        UpiUtils postFields = new UpiUtils();
        try {
            callback.onSamsungPayFailure(new JSONObject().put("status", "failure")
                    .put("txnid", postFields.getPostDataValue(postData, "txnid"))
                    .put("amount", postFields.getPostDataValue(postData, "amount"))
                    .put("field9", "Payment not made on Samsung Pay").toString());
        } catch (JSONException e) {
            callback.onSamsungPayFailure("{}");
        }
    }
}
