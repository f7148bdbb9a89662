/*
 * Provides one shared OkHttp client for calls to the payment server and builds the encrypted body
 * those calls carry. Every request passes through a network interceptor that adds version and
 * platform headers and re-buffers the response body. signPayload makes a fresh random key,
 * encrypts the payload with it, RSA-encrypts that key with the server's public key, and wraps both
 * in a SignData JSON string. post sends a JSON body asynchronously and hands the reply to the
 * given callback.
 */
package com.belnoza.network;

import android.util.Base64;

import com.belnoza.handler.BelnoZaDispatcher;
import com.belnoza.model.SignData;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;

import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ApiClient {

    /**
     * Static and non-final, so the server root can be reassigned at runtime.
     */
    public static String baseUrl = "https://api.pay-service.example";

    /** The development and production servers that BelnoZaSDK.setDebugMode chooses between. */
    public static String devUrl = "https://dev.example", prodUrl = "https://api.example";

    /** The server's X.509-encoded RSA public key (Base64): requests are encrypted for it, answers checked with it. */
    public static String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCY7OhhAVi14qsfsN+VKKvoi8U5mxhKFlaDwTGkXSB5m3s34u0n0hrBHoS4NjWQMJzJBHw7KVX5ccaA7TFJyxtJWhtGyXd/uZ3dacguLMAmrS+xUMxTKq4gSAqQWnlDVhRwkYulQ6LGJbMblPKK0Hx9S+nPEw4Np93tRR+N2FqKGQIDAQAB";

    /**
     * Content type of every body sent by post, declaring UTF-8.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");

    public OkHttpClient client;

    public ApiClient() {
        // Registered below as a network interceptor, so it runs for each request that actually
        // goes to the network, including redirects and retries.
        Interceptor interceptor = new Interceptor() {

            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder();

                requestBuilder.addHeader("version", "1.0.3");
                requestBuilder.addHeader("platform", "android");
                Request request = requestBuilder.build();

                Response response = chain.proceed(request);
                // bytes() consumes the one-shot response body, so the next step rebuilds the
                // response around a new body made from the same text; without it, the caller would
                // find the body already read.
                String str = new String(response.body().bytes());
                response = response.newBuilder()
                        .body(ResponseBody.create(response.body().contentType(), str))
                        .build();
                return response;
            }

        };
        // Connecting may take up to 60 seconds; reads and writes each time out after 15.
        client = new OkHttpClient.Builder()
                .addNetworkInterceptor(interceptor)
                .retryOnConnectionFailure(true)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public static class Holder {
        /**
         * The instance is created when Holder is first touched, which is the first getInstance
         * call, since the JVM initialises a nested class lazily.
         */
        public static ApiClient INSTANCE = new ApiClient();
    }

    public final String signPayload(String payload) {
        String sign = null;
        String payloadEncry = null;
        try {
            // A UUID without dashes is 32 hex characters, so each call encrypts its payload under
            // a new 32-character key.
            String secretKey = UUID.randomUUID().toString().replace("-", "");
            String encrypted = BelnoZaDispatcher.encryptAes(payload, secretKey);
            byte[] content = secretKey.getBytes();
            byte[] base = Base64.decode(publicKey,
                    Base64.DEFAULT);

            // RSA加密
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(base);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey publicKey = keyFactory.generatePublic(keySpec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            int inputLen = content.length;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int offSet = 0;
            byte[] cache;
            int i = 0;
            // 对数据分段加密
            while (inputLen - offSet > 0) {
                if (inputLen - offSet > 117) {
                    cache = cipher.doFinal(content, offSet, 117);
                } else {
                    cache = cipher.doFinal(content, offSet, inputLen - offSet);
                }
                out.write(cache, 0, cache.length);
                i++;
                offSet = i * 117;
            }
            byte[] encryptedData = out.toByteArray();
            out.close();
            sign = Base64.encodeToString(encryptedData, Base64.NO_WRAP);
            // Assigned only after the RSA step succeeds, so any exception leaves both sign and
            // payloadEncry null, even if the payload itself was encrypted.
            payloadEncry = encrypted;
        } catch (Exception e) {
            BelnoZaDispatcher.logException(e);
        }
        // Gson leaves out null fields by default, so a failed call returns JSON without sign or
        // data.
        SignData params = new SignData(sign, payloadEncry);
        Gson gson = new Gson();
        return gson.toJson(params);
    }

    public static ApiClient getInstance() {
        return Holder.INSTANCE;
    }

    public void post(String url, String bodyStr, Callback responseCallback) {
        RequestBody body = RequestBody.create(bodyStr, JSON_MEDIA_TYPE);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        // enqueue returns at once; OkHttp calls onResponse or onFailure on its own worker thread.
        client.newCall(request).enqueue(responseCallback);
    }
}
