/*
 * Bridges a payment web page and the Android app: the page calls the JavaScript-exposed methods,
 * which record an outcome and close the hosting Activity. Cancel callbacks finish the Activity at
 * once with RESULT_CANCELED and the page's string as an extra. The onPayu* callbacks store the
 * gateway response and success flag, log an analytics event and start a 100-second timer. A later
 * onSuccess or onFailure stores its own result and calls completePayment, which cancels the timer
 * and, on the UI thread, reports both strings to the PaymentManager callback and finishes the
 * Activity. If neither arrives, the timer's finish runs completePayment itself, with result still
 * null unless set earlier.
 */
package com.payu.phonepe.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.webkit.JavascriptInterface;

import com.belnoza.StringResourceIds;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.phonepe.AnalyticsEventBuilder;
import com.payu.phonepe.Logger;
import com.payu.phonepe.PaymentManager;

public class PaymentJsInterface {


    /**
     * Set by onSuccess or onFailure and passed as the second argument to the payment callback.
     */
    String result;
    /**
     * Set by the onPayu* callbacks and passed as the first argument to the payment callback.
     */
    private String response;
    /**
     * Picks the success or failure callback in completePayment; only the onPayu* methods change
     * it, so whether onSuccess or onFailure was called does not choose the branch.
     */
    Boolean isSuccess = false;
    private PayUAnalytics analytics;

    private Activity activity;
    /**
     * Created by startTimeout and cancelled at the start of completePayment.
     */
    private CountDownTimer timeoutTimer;

    public PaymentJsInterface(Activity activity, PayUAnalytics analytics) {
        super();
        this.activity = activity;
        this.analytics = analytics;
    }

    /**
     * Overload so the page can call onCancel without an argument; it forwards an empty string.
     */
    @JavascriptInterface
    public void onCancel() {
        Logger.log("Javascript onCancel ");
        onCancel("");
    }

    @JavascriptInterface
    public void onCancel(String result) {
        Logger.log("Javascript onCancel " + result);
        // JavascriptInterface methods are invoked off the UI thread, so the Activity work is
        // posted with runOnUiThread, and the state is checked again inside because the Activity
        // may finish before the runnable runs.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        Intent resultBack = new Intent();
                        resultBack.putExtra(activity.getString(StringResourceIds.payu_network_result), result);
                        activity.setResult(Activity.RESULT_CANCELED, resultBack);
                        activity.finish();
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void onSuccess(String result) {
        Logger.log("Javascript onSuccess " + result);
        // Stored before completePayment, whose runnable reads it.
        this.result = result;
        completePayment();
    }

    @JavascriptInterface
    public void onSuccess() {
        Logger.log("Javascript onSuccess ");
        onSuccess("");
    }

    @JavascriptInterface
    public void onFailure(String result) {
        Logger.log("Javascript onFailure Result " + result);
        this.result = result;
        completePayment();
    }

    @JavascriptInterface
    public void onPayuSuccess(String result) {
        Logger.log("Javascript onPayuSuccess " + result);
        // Set before the timer starts, so a completion driven by the timeout also reports success.
        isSuccess = true;

        logAnalytics("trxn_status_phonepe_sdk", "success_transaction");
        this.response = result;
        Logger.log("onPayUSucess " + result);
        // Waits for onSuccess or onFailure; without either, the timer completes the payment.
        startTimeout();
    }

    @JavascriptInterface
    public void onPayuFailure(String result) {
        Logger.log("Javascript onPayuFailure Result " + result);
        // The flag and response change only when an Activity exists, but the timer starts either
        // way.
        if (activity != null) {
            logAnalytics("trxn_status_phonepe_sdk", "failure_transaction");
            isSuccess = false;
            this.response = result;
        }
        startTimeout();
    }

    /**
     * Logs only when the action is non-blank, lowercasing it; any exception from building or
     * logging the event is caught and printed, so analytics cannot interrupt the payment flow.
     */
    void logAnalytics(String name, String action) {
        try {
            if (action != null && !action.trim().equalsIgnoreCase("")) {
                analytics.log(AnalyticsEventBuilder.buildEvent(activity.getApplicationContext(), name, action.toLowerCase(), null, null));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    void completePayment() {
        // Cancelling keeps a pending timeout from running completePayment a second time after this
        // call.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }


        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {

                    if (isSuccess) {
                        PaymentManager.SINGLETON.getCallback().onPaymentOptionSuccess(response, result);
                    } else {
                        PaymentManager.SINGLETON.getCallback().onPaymentOptionFailure(response, result);
                    }

                    activity.finish();
                }
            }
        };

        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.runOnUiThread(runnable);
        }


    }

    // Completes the payment anyway if the page has not reported back within 100 seconds.
    void startTimeout() {
        // 100000 ms in total with 1000 ms ticks; ticks do nothing and only onFinish acts.
        timeoutTimer = new CountDownTimer(100000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Rechecked because the Activity may have finished between posting and
                            // running.
                            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                                completePayment();
                            }
                        }
                    });
                }
            }
        }.start();
    }


}
