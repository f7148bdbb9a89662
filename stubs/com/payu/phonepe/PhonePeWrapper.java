/*
 * Stand-in for PayU's PhonePe module (not served; a payment app's billing), loaded by name by the
 * UPI SDK's wrappers with their InvocationHandler. Its availability check asks whether the PhonePe
 * app is installed; a payment opens PhonePeActivity, whose page reports through PaymentJsInterface
 * to PaymentManager's callback. The stand-in never reports a payment made.
 */
package com.payu.phonepe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.payu.upisdk.util.UpiConstant;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public class PhonePeWrapper {
    static final String PHONEPE_APP = "com.phonepe.app";
    private final PhonePeCallback callback;

    public PhonePeWrapper(InvocationHandler handler) {
        callback = (PhonePeCallback) Proxy.newProxyInstance(PhonePeCallback.class.getClassLoader(),
                new Class<?>[]{PhonePeCallback.class}, handler);
        PaymentManager.SINGLETON.setCallback(callback);
    }

    public void checkForPaymentAvailability(Context context, String paymentOptionHash, String merchantKey, String userCredentials) {
        try {
            context.getPackageManager().getPackageInfo(PHONEPE_APP, 0);
            callback.onPaymentOptionInitialisationSuccess();
        } catch (PackageManager.NameNotFoundException e) {
            callback.onPaymentOptionInitialisationFailure(UpiConstant.INVOKING_APP_NOT_INSTALLED_CODE,
                    UpiConstant.INVOKING_APP_NOT_INSTALLED_MESSAGE + PHONEPE_APP);
        }
    }

    public void makePayment(Activity activity, String postData, Boolean userCacheEnabled, View progressView) {
        activity.startActivityForResult(new Intent(activity, PhonePeActivity.class).putExtra("postData", postData), 1001);
    }
}
