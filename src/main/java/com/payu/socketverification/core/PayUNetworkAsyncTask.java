/*
 * Runs one HTTP request on an AsyncTask worker thread and reports the result on the main thread to
 * the listener, tagged with the type given at construction. doInBackground takes the url, method,
 * content type and optional post data from the first request object. It returns the response body,
 * or the exception's toString text when anything fails. onPostExecute passes that string on
 * through the same listener call in both cases.
 */
package com.payu.socketverification.core;

import android.os.AsyncTask;

import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface;
import com.payu.socketverification.util.PayUNetworkConstant;
import com.payu.socketverification.util.SocketLogger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends one request of PayU's network calls off the main thread and hands the response body, or
 * the error as text when the call fails, to the listener together with the caller's type.
 */
public class PayUNetworkAsyncTask extends AsyncTask<PayUNetworkAsyncTaskData, String, String> {
    private final PayuNetworkAsyncTaskInterface listener;
    private final String type;

    public PayUNetworkAsyncTask(PayuNetworkAsyncTaskInterface listener, String type) {
        this.listener = listener;
        this.type = type;
    }

    @Override
    protected String doInBackground(PayUNetworkAsyncTaskData... requests) {
        // Only the first request is used. The read sits outside the try, so calling execute() with
        // no argument fails before any request is sent.
        PayUNetworkAsyncTaskData request = requests[0];
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setRequestMethod(request.getHttpMethod());
            connection.setConnectTimeout(PayUNetworkConstant.VERIFY_HTTP_TIMEOUT);
            connection.setRequestProperty("Content-Type", request.getContentType());
            if (request.getPostData() != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.getPostData().getBytes(StandardCharsets.UTF_8));
                }
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // getInputStream throws for 4xx and 5xx codes. Those codes therefore reach the catch,
            // and the listener gets the exception text rather than the error body.
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // Each read fills up to 4096 bytes and appends them, until read returns -1 at the
                // end of the stream.
                for (int n; (n = in.read(buffer)) != -1; ) body.write(buffer, 0, n);
            }
            SocketLogger.log(type + " response " + body);
            return body.toString("UTF-8");
        } catch (Exception e) {
            SocketLogger.log(type + " error " + e);
            return String.valueOf(e);
        }
    }

    @Override
    protected void onPostExecute(String response) {
        // With a null listener, the result is dropped.
        if (listener != null) {
            listener.onPayuNetworkAsyncTaskResponse(response, type);
        }
    }
}
