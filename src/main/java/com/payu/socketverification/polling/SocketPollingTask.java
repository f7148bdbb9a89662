/*
 * Polls a payment server over HTTP for a UPI transaction's final status. sendRequest posts the
 * reference id from the shared static paymentResponse to either the verify or the finish endpoint,
 * running PayUNetworkAsyncTask on the thread pool with the method name as the response type.
 * onPayuNetworkAsyncTaskResponse reads the "result" field: a status in the pending list reposts
 * verifyRunnable on verifyHandler after the server's poll interval, while any other status goes to
 * verifyCallback and stops polling. stopPolling removes both runnables and nulls them with their
 * handlers, so no later repost happens from this object. paymentResponse must be assigned before
 * any request, since sendRequest dereferences it.
 */
package com.payu.socketverification.polling;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;

import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.bean.SocketEventHolder;
import com.payu.socketverification.core.PayUNetworkAsyncTask;
import com.payu.socketverification.interfaces.IVerifyResponse;
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface;
import com.payu.socketverification.socket.SocketPaymentResponse;
import com.payu.socketverification.socket.SocketVerificationBase;
import com.payu.socketverification.util.PayUNetworkConstant;
import com.payu.socketverification.util.SocketLogger;
import com.payu.socketverification.util.VerifyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketPollingTask extends SocketVerificationBase implements PayuNetworkAsyncTaskInterface {

    /**
     * The network task reports its response to this listener, not directly to this class.
     */
    public PayuNetworkAsyncTaskInterface networkListener;

    public IVerifyResponse verifyCallback;
    /**
     * Static, so every instance shares it; it supplies the reference id, the base URL and the poll
     * interval.
     */
    public static SocketPaymentResponse paymentResponse;
    public PayUAnalytics analytics;
    public Activity activity;
    public String sessionId, transactionId;
    public Handler verifyHandler, finishHandler;
    /**
     * With threshold 3, calls run with pollCount 1 and 2 sending force false, then 3 sends force
     * true and resets to 1. With the default -1 no call is forced, since pollCount starts at 1 and
     * only counts up.
     */
    public int forceCountThreshold = -1;
    public int pollCount = 1;

    /**
     * Runs the finish request; stopPolling removes it from finishHandler and nulls it.
     */
    public Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            sendRequest("FINISH");
        }
    };

    /**
     * Runs one verify request; the response handler reposts it while the status stays pending.
     */
    public Runnable verifyRunnable = new Runnable() {
        @Override
        public void run() {
            SocketLogger.log("Post Delayed... ");
            sendRequest("VERIFY");
        }
    };

    /**
     * "VERIFY" selects the verify endpoint and every other value the finish endpoint; the same
     * string comes back as the response type.
     */
    public final void sendRequest(String method) {
        PayUNetworkAsyncTaskData networkAsyncTaskData = new PayUNetworkAsyncTaskData();
        networkAsyncTaskData.setHttpMethod("POST");

        JSONObject jsonParams = new JSONObject();
        try {
            // The reference id is sent as payuId in the JSON body for both endpoints.
            jsonParams.put("payuId", paymentResponse.getReferenceId());
        } catch (JSONException e) {
            SocketLogger.log(e.getMessage());
            if (SocketEventHolder.SINGLETON.eventListener != null)
                SocketEventHolder.SINGLETON.eventListener.errorReceived(1003, "Parsing " + e.getMessage());
            stopPolling();
            e.printStackTrace();
        }
        String url;
        if (method.equals("VERIFY")) {
            url = paymentResponse.getPushServiceUrl() + "/upi/verify";
            SocketLogger.log("Force Count Needed " + forceCountThreshold);
            SocketLogger.log("Force Count current " + pollCount);
            // Every forceCountThreshold-th verify call asks the server to force the check.
            if (pollCount == forceCountThreshold) {
                pollCount = 1;

                try {
                    jsonParams.put("force", true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (SocketEventHolder.SINGLETON.eventListener != null)
                        SocketEventHolder.SINGLETON.eventListener.errorReceived(1003, "Verify Polling " + e.getMessage());
                    stopPolling();
                }

            } else {
                try {
                    jsonParams.put("force", false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                pollCount++;
            }

        } else {
            url = paymentResponse.getPushServiceUrl() + "/upi/finish";
            // The finish analytics event is logged only while the Activity is alive.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                analytics.log(VerifyUtils.getAnalyticsEvent(activity.getApplicationContext(),
                        "upi_socket",
                        "finish_using_http",
                        null, transactionId, sessionId, null));
            }

        }
        networkAsyncTaskData.setUrl(url);
        networkAsyncTaskData.setPostData(String.valueOf(jsonParams));
        networkAsyncTaskData.setContentType("application/json");
        // Passing the method lets onPayuNetworkAsyncTaskResponse tell verify responses from finish
        // responses.
        new PayUNetworkAsyncTask(networkListener, method).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, networkAsyncTaskData);
    }

    @Override
    public void onPayuNetworkAsyncTaskResponse(String response, String type) {
        // With no verifyCallback every response is ignored and nothing is rescheduled.
        if (verifyCallback != null) {
            if ("FINISH".equals(type)) {
                // Resets the counter so the next verify cycle counts toward forcing from the
                // start.
                pollCount = 1;
                SocketLogger.log("Finish response " + response);
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    if (jsonResponse.has("result")) {


                        // A pending status schedules another verify after the poll interval, and
                        // polling goes on. Any other result is final and is handed to the callback.
                        if (PayUNetworkConstant.PENDING_STATUS_LIST.contains(jsonResponse.getString("result").toLowerCase())) {
                            if (verifyRunnable != null && verifyHandler != null) {
                                // The interval string is in seconds, so "5" posts the next verify
                                // after 5000 ms.
                                verifyHandler.postDelayed(verifyRunnable, Long.parseLong(paymentResponse.getUpiServicePollInterval()) * 1000);
                                // Returning skips the stopPolling and Activity finish below, so
                                // polling continues.
                                return;
                            }
                        } else {
                            if (verifyCallback != null) {
                                verifyCallback.getVerifyResponse(true, VerifyUtils.parseResult(jsonResponse.get("result").toString()));
                                stopPolling();
                            }
                        }
                    }
                } catch (JSONException e) {
                    if (SocketEventHolder.SINGLETON.eventListener != null)
                        SocketEventHolder.SINGLETON.eventListener.errorReceived(1003, "Server Error while finishing");
                    e.printStackTrace();
                }
                // Any other finish response ends polling and closes the Activity, whatever the
                // result was.
                stopPolling();
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.finish();
                }
            } else if ("VERIFY".equals(type)) {
                // A null response schedules nothing, so the verify cycle ends here without a
                // callback.
                if (response != null) {
                    try {
                        JSONObject jsonResponse = new JSONObject(response);
                        if (jsonResponse.has("result")) {
                            if (PayUNetworkConstant.PENDING_STATUS_LIST.contains(jsonResponse.getString("result").toLowerCase())) {
                                if (verifyRunnable != null && verifyHandler != null) {
                                    verifyHandler.postDelayed(verifyRunnable, Long.parseLong(paymentResponse.getUpiServicePollInterval()) * 1000);
                                }
                            } else {
                                if (verifyCallback != null) {
                                    verifyCallback.getVerifyResponse(true, VerifyUtils.parseResult(jsonResponse.get("result").toString()));
                                    stopPolling();
                                }
                            }
                        } else {
                            // A response without a result field is treated like a pending one and
                            // retried after the interval.
                            if (verifyRunnable != null && verifyHandler != null) {
                                verifyHandler.postDelayed(verifyRunnable, Long.parseLong(paymentResponse.getUpiServicePollInterval()) * 1000);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (SocketEventHolder.SINGLETON.eventListener != null)
                            SocketEventHolder.SINGLETON.eventListener.errorReceived(1003, e.getMessage());
                        SocketLogger.log("Jsonexception " + e.getMessage());
                        // Unparseable verify responses end polling after reporting error code
                        // 1003.
                        stopPolling();
                    }
                }
            }
        }
    }

    @Override
    public void onTranscationCancelled() {
        // Polling stops before the listener hears of the cancellation, so no verify is still
        // queued.
        stopPolling();
        if (SocketEventHolder.SINGLETON.eventListener != null)
            SocketEventHolder.SINGLETON.eventListener.transactionCancelled();
    }


    /**
     * A second call finds the handlers null and does nothing; nulling the runnables also makes the
     * response handler's null checks skip any repost.
     */
    public void stopPolling() {
        if (finishHandler != null && finishRunnable != null) {
            finishHandler.removeCallbacks(finishRunnable);
            finishHandler = null;
            finishRunnable = null;
        }
        if (verifyHandler != null && verifyRunnable != null) {
            verifyHandler.removeCallbacks(verifyRunnable);
            verifyHandler = null;
            verifyRunnable = null;
        }
    }
}
