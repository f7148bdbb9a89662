/*
 * Connects a Samsung Pay module to PayUUPICallback through reflection. checkAvailability loads the
 * module class, builds it around handler and asks it to check availability. The handler reports
 * results and, on successful initialisation, stores this wrapper as UpiSdkManager's current
 * wrapper. startPayment later calls the module's payment method on the module object built during
 * the check. A failure while loading or calling during the check reports the option unavailable.
 */
package com.payu.upisdk.wrapper;

import android.app.Activity;
import android.content.Context;

import com.payu.upisdk.PaymentOption;
import com.payu.upisdk.UpiSdkManager;
import com.payu.upisdk.util.UpiLogger;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Arrays;

public class SamsungPayOptionWrapper extends PaymentWrapper {

    /**
     * This wrapper variable will hold the instances of SamsungWrapper
     */
    public Object wrapper;

    @Override
    public void checkAvailability(final Context context,
                                  final String paymentOptionHash,
                                  final String merchantKey,
                                  final String userCredentials) {

        // The manager's callback replaces this one only when it is set.
        if(UpiSdkManager.SINGLETON.callback != null) {
            callback = UpiSdkManager.SINGLETON.callback;
        }

        try {
            ClassLoader cl = SamsungPayOptionWrapper.class.getClassLoader();
            Class<?> wrapperClass = cl.loadClass("com.payu.samsungpay.SamsungWrapper");
            Constructor<?> constructor = wrapperClass.getDeclaredConstructor(InvocationHandler.class);
            constructor.setAccessible(true);
            // handler is a field initialised at construction, so it is ready here even though it
            // is declared below.
            wrapper = constructor.newInstance(handler);

            // The argument order here is hash, merchant key, credentials, then context.
            Method method = wrapper.getClass().getMethod("checkSamsungPayAvailability",new Class[]{String.class,String.class,String.class,Context.class});
            method.invoke(wrapper,paymentOptionHash, merchantKey, userCredentials, context);

        } catch (Exception e) {
            UpiLogger.log("Class Name: "+SamsungPayOptionWrapper.class.getCanonicalName()+"Sampay ca exception "+ e.getMessage());
            e.printStackTrace();
            if (callback != null) {
                // No module or no such method: the option is not available.
                callback.isPaymentOptionAvailable(false, PaymentOption.SAMSUNGPAY);
            }
        }
    }

    /**
     * Routes module events by method name, ignoring case. Unknown names do nothing, and null is
     * returned.
     */
    public final InvocationHandler handler = new InvocationHandler() {
        @Override
        public Object invoke(Object o, Method method, Object[] objects) {


            if (method.getName().equalsIgnoreCase("onSamsungPaySuccess")) {
               UpiLogger.log("Class Name: "+getClass().getCanonicalName()+"Sampay PAYMENT_OPTION_SUCCESS");
                if (callback != null) {
                    // Only the first argument is passed on, and the second callback argument is
                    // always null for these events.
                    callback.onPaymentSuccess(objects[0]+"", null);
                }
            } else if (method.getName().equalsIgnoreCase("onSamsungPayFailure")) {
                if (callback != null) {
                    callback.onPaymentFailure(objects[0]+"", null);
                }
            } else if (method.getName().equalsIgnoreCase("onSamsungPayInitialisationSuccess")) {
                UpiLogger.log("Class Name: "+getClass().getCanonicalName()+"Sampay ispaymentoption available init sucess upidk samsung");
                if(callback != null){
                    // The option name is added only when a callback is set, but currentWrapper is
                    // recorded either way.
                    UpiSdkManager.SINGLETON.availableOptions.add(PaymentOption.SAMSUNGPAY.getPaymentName());
                }
                UpiSdkManager.SINGLETON.currentWrapper = SamsungPayOptionWrapper.this;
                if (callback != null) {
                    callback.isPaymentOptionAvailable(true, PaymentOption.SAMSUNGPAY);
                }
            }else if (method.getName().equalsIgnoreCase("onSamsungPayInitialisationFailure")) {
                UpiLogger.log("Class Name: "+getClass().getCanonicalName()+"Sampay ispaymentoption available init failure upidk sam wrapper 0: "+objects[0]+"  1:" +objects[1]);
                if (callback != null) {
                    callback.isPaymentOptionAvailable(false, PaymentOption.SAMSUNGPAY);
                }
                UpiSdkManager.SINGLETON.availableOptions.remove(PaymentOption.SAMSUNGPAY.getPaymentName());
            }

            return null;
        }
    };

    /**
     * Calls the module's makePayment(Activity, String) with the post data. wrapper must already
     * have been built by checkAvailability. Otherwise getClass throws and the catch only prints
     * the error, so no callback fires. A failure of the call itself is handled the same way.
     */
    public void startPayment(Activity activity, String postData) {
        try {

            if(UpiSdkManager.SINGLETON.callback != null) {
                callback = UpiSdkManager.SINGLETON.callback;
            }

            Method method = wrapper.getClass().getMethod("makePayment",new Class[]{Activity.class,String.class});

            // Writes every public method of the module class to the log before invoking.
            UpiLogger.log("Class Name: "+getClass().getCanonicalName()+"Sampay Methods"+ Arrays.toString(wrapper.getClass().getMethods()));
            UpiLogger.log("Class Name: "+getClass().getCanonicalName()+"Sampay Methods Length"+ wrapper.getClass().getMethods().length);
            method.invoke(wrapper,activity, postData);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
