/*
 * Connects a PhonePe module, found by class name at run time, to the SDK's PayUUPICallback.
 * checkAvailability takes the manager's callback when one is set, rebuilds the module through
 * initWrapper around this class's handler, and invokes the module's availability check
 * reflectively. The module answers through the handler: payment outcomes go to the callback and
 * are logged to analytics while the activity is alive, and initialisation outcomes add or remove
 * PHONEPE in UpiSdkManager's available options. A load or call failure reports PHONEPE
 * unavailable.
 */
package com.payu.upisdk.wrapper;

import android.app.Activity;
import android.content.Context;

import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.upisdk.PaymentOption;
import com.payu.upisdk.UpiSdkManager;
import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.util.UpiLogger;
import com.payu.upisdk.util.UpiUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class PhonePeOptionWrapper extends PaymentWrapper {

    /**
     * This wrapper variable will hold the instances of PhonePe Wrapper
     */
    public Object wrapper;
    /**
     * Used only for result analytics, and only while activityRef yields an activity that is
     * neither finishing nor destroyed. These fields must be assigned before a payment result comes
     * in.
     */
    public PayUAnalytics analytics;
    public WeakReference<Activity> activityRef;
    public UpiUtils helper;
    public UpiConfig upiConfig;

    /**
     * Dispatches module events by method name, ignoring case. The event names differ from the
     * Google Pay ones, and there is no error branch. Every event returns null.
     */
    public final InvocationHandler handler = new InvocationHandler() {
        @Override
        public Object invoke(Object o, Method method, Object[] objects) {
            if (method.getName().equalsIgnoreCase("onPaymentOptionSuccess")) {
                if (activityRef != null && activityRef.get() != null && !(activityRef.get().isFinishing())
                        && !(activityRef.get().isDestroyed())) {
                    // The log entry carries the merchant key and transaction id read from
                    // upiConfig's post data.
                    analytics.log(
                            UpiUtils.createAnalyticsEvent(
                                    activityRef.get().getApplicationContext(),
                                    "trxn_status_upi_sdk",
                                    "success_transaction_upi_sdk_phonepe",
                                    helper.getPostDataValue(upiConfig.getPayuPostData(), "key"),
                                    helper.getPostDataValue(upiConfig.getPayuPostData(), "txnId")
                            )
                    );
                }

                if (callback != null) {
                    // Both arguments are stringified by concatenation, so a null becomes "null".
                    // The event must supply at least two arguments.
                    callback.onPaymentSuccess(objects[0] + "", objects[1] + "");
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentOptionFailure")) {
                if (activityRef != null && activityRef.get() != null && !(activityRef.get().isFinishing())
                        && !(activityRef.get().isDestroyed())) {
                    analytics.log(
                            UpiUtils.createAnalyticsEvent(
                                    activityRef.get().getApplicationContext(),
                                    "trxn_status_upi_sdk",
                                    "failure_transaction_upi_sdk_phonepe",
                                    helper.getPostDataValue(upiConfig.getPayuPostData(), "key"),
                                    helper.getPostDataValue(upiConfig.getPayuPostData(), "txnId")
                            )
                    );
                }

                UpiLogger.log("Classname :" + getClass().getCanonicalName()+" " +"PAYMENT_OPTION_FAILURE");
                if (callback != null) {
                    callback.onPaymentFailure(objects[0] + "", objects[1] + "");
                }

            } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationSuccess")) {
                UpiLogger.log("Class Name: " + getClass().getCanonicalName() + "ispaymentoption available init sucess upidk phonepewrapper");
                if (callback != null) {
                    callback.isPaymentOptionAvailable(true, PaymentOption.PHONEPE);
                }
                // Added to the shared available options even when no callback is registered. The
                // initialisation failure branch removes the same name.
                UpiSdkManager.SINGLETON.availableOptions.add(PaymentOption.PHONEPE.getPaymentName());
            } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationFailure")) {
                UpiLogger.log("Class Name: " + getClass().getCanonicalName() + "PAYMENT_OPTION_INIT_FAILURE upidk phonepewrapper cbListerenr " + callback);
                UpiLogger.log("Class Name: " + getClass().getCanonicalName() + "Value " + objects[0]);
                if (callback != null) {
                    callback.isPaymentOptionAvailable(false, PaymentOption.PHONEPE);
                }
                UpiSdkManager.SINGLETON.availableOptions.remove(PaymentOption.PHONEPE.getPaymentName());

            } else if (method.getName().equalsIgnoreCase("onBackApprove")) {
                if (callback != null) {
                    callback.onBackApprove();
                }

            } else if (method.getName().equalsIgnoreCase("onBackDismiss")) {
                if (callback != null) {
                    callback.onBackDismiss();
                }

            } else if (method.getName().equalsIgnoreCase("onPaymentTerminate")) {
                if (callback != null) {
                    callback.onPaymentTerminate();
                }
            }

            return null;
        }
    };


    /**
     * Builds the module object reflectively. Its class is loaded by this class's loader, and its
     * constructor that accepts an InvocationHandler receives handler, which routes every event
     * back here. Errors are only printed, leaving wrapper untouched.
     */
    public final void initWrapper() {

        try {
            ClassLoader cl = PhonePeOptionWrapper.class.getClassLoader();
            Class<?> wrapperClass = cl.loadClass("com.payu.phonepe.PhonePeWrapper");
            Constructor<?> constructor = wrapperClass.getDeclaredConstructor(InvocationHandler.class);
            constructor.setAccessible(true);
            wrapper = constructor.newInstance(handler);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void checkAvailability(final Context context,
                                  final String paymentOptionHash,
                                  final String merchantKey,
                                  final String userCredentials) {

        // A manager callback, when present, takes over from the callback already stored here. With
        // no manager callback, the stored one stays.
        if (UpiSdkManager.SINGLETON.callback != null) {
            callback = UpiSdkManager.SINGLETON.callback;
        }

        try {

            // initWrapper never throws, so an absent module only leaves wrapper unchanged. A null
            // wrapper then fails at getClass below, and the catch answers unavailable.
            initWrapper();
            UpiLogger.log("Class Name: " + getClass().getCanonicalName() + " PaymentOptionHash " + paymentOptionHash + "\n Merchant key " + merchantKey + "\nUser credentials " + userCredentials);
            // The signature is Context then three Strings. A module without this public method
            // fails the lookup and is treated as unavailable.
            Method method = wrapper.getClass().getMethod("checkForPaymentAvailability", new Class[]{Context.class, String.class, String.class, String.class});
            method.invoke(wrapper, context, paymentOptionHash, merchantKey, userCredentials);

        } catch (Exception e) {
            UpiLogger.log("Class Name: " + PhonePeOptionWrapper.class.getCanonicalName() + "checkForPaymentOptionAvailability exception " + e.getCause());
            e.printStackTrace();
            if (callback != null) {
                // No module or no such method: the option is not available.
                callback.isPaymentOptionAvailable(false, PaymentOption.PHONEPE);
            }
        }
    }
}
