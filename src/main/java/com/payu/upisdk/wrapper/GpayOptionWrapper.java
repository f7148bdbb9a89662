/*
 * Bridges a Google Pay module, loaded by class name at run time, to the SDK's PayUUPICallback.
 * checkAvailability adopts the manager's callback, builds the module through initWrapper around
 * this class's handler, and calls its check method by reflection. Results come back through the
 * handler, which forwards them to the callback, logs analytics while the activity is alive, and
 * adds or removes TEZ in UpiSdkManager's available options. If loading or the call fails, the
 * option is reported unavailable.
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

public class GpayOptionWrapper extends PaymentWrapper {

    /**
     * This wrapper variable will hold the instances of GPayWrapper
     */
    public Object wrapper;
    /**
     * analytics, helper and upiConfig are read only on a payment result while activityRef holds a
     * live activity, so they must be set before such a result arrives.
     */
    public PayUAnalytics analytics;
    /**
     * Held weakly, so this wrapper does not keep the activity alive. A cleared or dead activity
     * just skips analytics.
     */
    public WeakReference<Activity> activityRef;
    public UpiUtils helper;
    public UpiConfig upiConfig;

    /**
     * Receives the module's events. Only the method's name is read, matched ignoring case. Unknown
     * names do nothing, and null is returned for every event.
     */
    public final InvocationHandler handler = new InvocationHandler() {
        @Override
        public Object invoke(Object o, Method method, Object[] objects) {


            if (method.getName().equalsIgnoreCase("onPaymentSuccess")) {
                if(activityRef != null && activityRef.get()!=null && !(activityRef.get().isFinishing())
                        && !(activityRef.get().isDestroyed())) {

                    // The event carries the merchant key and transaction id, both read from the
                    // post data held in upiConfig.
                    analytics.log(
                            UpiUtils.createAnalyticsEvent(
                                    activityRef.get().getApplicationContext(),
                                    "trxn_status_upi_sdk",
                                    "success_transaction_upi_sdk_gpay",
                                    helper.getPostDataValue(upiConfig.getPayuPostData(), "key"),
                                    helper.getPostDataValue(upiConfig.getPayuPostData(), "txnId")
                            )
                    );
                }

                if (callback != null) {
                    // Arguments become strings by concatenation, so a null argument arrives as the
                    // text "null". At least two arguments are expected.
                    callback.onPaymentSuccess(objects[0] + "", objects[1] + "");
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentFailure")) {
                if(activityRef != null && activityRef.get()!=null && !(activityRef.get().isFinishing())
                        && !(activityRef.get().isDestroyed())) {

                    analytics.log(
                            UpiUtils.createAnalyticsEvent(
                                    activityRef.get().getApplicationContext(),
                                    "trxn_status_upi_sdk",
                                    "failure_transaction_upi_sdk_gpay",
                                    helper.getPostDataValue(upiConfig.getPayuPostData(), "key"),
                                    helper.getPostDataValue(upiConfig.getPayuPostData(), "txnId")
                            )
                    );
                }

                UpiLogger.log("Classname :" + getClass().getCanonicalName()+" " +"PAYMENT_OPTION_FAILURE");
                if (callback != null) {
                    callback.onPaymentFailure(objects[0] + "", objects[1] + "");
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentInitialisationSuccess")) {
                 UpiLogger.log("Class Name: " + getClass().getCanonicalName() + "ispaymentoption available init sucess upidk GpayWrapper");
                if (callback != null) {
                    callback.isPaymentOptionAvailable(true, PaymentOption.TEZ);
                }
                // Recorded in UpiSdkManager's shared available options whether or not a callback
                // is set. The initialisation failure branch below removes it.
                UpiSdkManager.SINGLETON.availableOptions.add(PaymentOption.TEZ.getPaymentName());
            } else if (method.getName().equalsIgnoreCase("onPaymentInitialisationFailure")) {
                 UpiLogger.log("Class Name: " + getClass().getCanonicalName() + "PAYMENT_OPTION_INIT_FAILURE upidk GpayWrapper cbListerenr " + callback);
                 UpiLogger.log("Class Name: " + getClass().getCanonicalName() + "Value " + objects[0]);
                if (callback != null) {
                    callback.isPaymentOptionAvailable(false, PaymentOption.TEZ);
                }
                UpiSdkManager.SINGLETON.availableOptions.remove(PaymentOption.TEZ.getPaymentName());
            } else if (method.getName().equalsIgnoreCase("onGpayErrorReceived")) {
                 UpiLogger.log("Class Name: " + getClass().getCanonicalName() + "PAYMENT_OPTION_INIT_FAILURE upidk GpayWrapper cbListerenr " + callback);
                 UpiLogger.log("Class Name: " + getClass().getCanonicalName() + "Value " + objects[0]);
                if (callback != null) {
                    // The first argument must be an Integer error code, or the cast throws. The
                    // second argument is passed on as text.
                    callback.onUpiErrorReceived((Integer) objects[0], objects[1] + "");
                }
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
     * Loads the module class through this class's loader and calls its constructor that takes an
     * InvocationHandler, passing handler so that events come back here. setAccessible allows a
     * non-public constructor. Any failure, such as an absent class, is printed and leaves wrapper
     * unchanged.
     */
    public final void initWrapper() {

        try {
            ClassLoader cl = GpayOptionWrapper.class.getClassLoader();
            Class<?> wrapperClass = cl.loadClass("com.payu.gpay.GPayWrapper");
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

        // The manager's callback, when set, replaces any callback already on this wrapper.
        // Otherwise the existing callback is kept.
        if (UpiSdkManager.SINGLETON.callback != null) {
            callback = UpiSdkManager.SINGLETON.callback;
        }

        try {

            // A new module wrapper is built on every check. initWrapper swallows its own errors,
            // so a missing module leaves wrapper as it was. If wrapper is then null, getClass
            // below throws and the catch reports the option unavailable.
            initWrapper();
            UpiLogger.log("Class Name: " + getClass().getCanonicalName() + " PaymentOptionHash " + paymentOptionHash + "\n Merchant key " + merchantKey + "\nUser credentials " + userCredentials);
            // The method is looked up as public, taking context, hash, merchant key and user
            // credentials in that order. A missing method raises NoSuchMethodException, which is
            // handled below.
            Method method = wrapper.getClass().getMethod("checkForPaymentAvailability", new Class[]{Context.class, String.class, String.class, String.class});
            method.invoke(wrapper, context, paymentOptionHash, merchantKey, userCredentials);

        } catch (Exception e) {
            UpiLogger.log("Class Name: " + GpayOptionWrapper.class.getCanonicalName() + "checkForPaymentOptionAvailability exception " + e.getMessage());
            e.printStackTrace();
            if (callback != null) {
                // No module or no such method: the option is not available.
                callback.isPaymentOptionAvailable(false, PaymentOption.TEZ);
            }
        }
    }
}
