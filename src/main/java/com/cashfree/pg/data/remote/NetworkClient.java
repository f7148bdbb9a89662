/*
 * Runs HTTP calls one at a time on a single background thread and delivers each outcome on the
 * main thread. The overload with params builds a URL-encoded form and POSTs it with the given
 * headers; the other overload sends a GET with no body. Both go through send(). Success and
 * failure both reach their callback through answer(), which posts to the main looper, so callbacks
 * may touch views.
 */
package com.cashfree.pg.data.remote;

import android.os.Handler;
import android.os.Looper;

import com.cashfree.pg.data.remote.api.ErrorCallback;
import com.cashfree.pg.data.remote.api.StringCallback;
import com.cashfree.pg.utils.Logger;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends the API calls on a worker thread and answers on the main thread: the response body to the
 * StringCallback when the server accepts the call, else a message to the ErrorCallback.
 */
public class NetworkClient {
    private static final String TAG = "NetworkClient";
    /**
     * One shared instance, so every caller queues on the same executor.
     */
    private static final NetworkClient INSTANCE = new NetworkClient();

    /**
     * The single thread runs requests in the order they were submitted, so a slow call holds up
     * every later one.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static NetworkClient getInstance() {
        return INSTANCE;
    }

    /** POSTs the params as a form with the given headers. */
    public void sendRequest(String url, Map<String, String> headers, Map<String, String> params, StringCallback callback, ErrorCallback errorCallback) {
        StringBuilder form = new StringBuilder();
        // Pairs are joined with & in the map's iteration order, and keys and values are
        // URL-encoded as UTF-8. String.valueOf turns a null value into the text "null". Example:
        // {q=a b} gives q=a+b.
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(param.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(String.valueOf(param.getValue()), StandardCharsets.UTF_8));
        }
        // An empty params map still gives a non-null empty body, so the request goes as a POST.
        send(url, headers, form.toString().getBytes(StandardCharsets.UTF_8), callback, errorCallback);
    }

    /** GETs the url. */
    public void sendRequest(String url, StringCallback callback, ErrorCallback errorCallback) {
        // The null body is what makes send() take the GET path. On that path the null headers map
        // is never read.
        send(url, null, null, callback, errorCallback);
    }

    private void send(final String url, final Map<String, String> headers, final byte[] body, final StringCallback callback, final ErrorCallback errorCallback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    if (body != null) {
                        connection.setRequestMethod("POST");
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        // The headers map is read only on this POST path, so callers of the form
                        // overload must pass a non-null map. A header here can replace the
                        // Content-Type set above.
                        for (Map.Entry<String, String> header : headers.entrySet()) {
                            connection.setRequestProperty(header.getKey(), header.getValue());
                        }
                        try (OutputStream out = connection.getOutputStream()) {
                            out.write(body);
                        }
                    }
                    int code = connection.getResponseCode();
                    // Codes below 400 read the normal stream and codes of 400 and up read the
                    // error stream. The error stream can be null when the server sent no body,
                    // which gives an empty response.
                    InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                    final String response = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    Logger.log(TAG, url + " -> " + code);
                    // Example: a 204 counts as success and hands the callback an empty string. A
                    // 404 reaches the error callback as "HTTP 404: " followed by the body.
                    if (code < 400) {
                        answer(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(response);
                            }
                        });
                    } else {
                        fail(errorCallback, "HTTP " + code + ": " + response);
                    }
                } catch (Exception e) {
                    // Connection, timeout and stream failures land here. A null exception message
                    // becomes the text "null".
                    fail(errorCallback, String.valueOf(e.getMessage()));
                }
            }
        });
    }

    /**
     * Both failure paths log first, then deliver on the main thread the same way the success path
     * does.
     */
    private void fail(final ErrorCallback errorCallback, final String message) {
        Logger.error(TAG, message);
        answer(new Runnable() {
            @Override
            public void run() {
                errorCallback.onError(message);
            }
        });
    }

    private void answer(Runnable runnable) {
        // Posting queues the callback behind any pending main-thread work, so it never runs inside
        // the worker's send() call.
        mainHandler.post(runnable);
    }
}
