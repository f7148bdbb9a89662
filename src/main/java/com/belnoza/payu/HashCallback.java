/*
 * Turns the server's reply to a PayU hash request into the hash PayU asked for, under the hash
 * name it asked with. A successful reply yields the "hash" field of the decrypted JSON, while a
 * network failure, server error or unparsable JSON delivers an empty hash instead. Each path
 * answers the listener exactly once.
 */
package com.belnoza.payu;

import com.belnoza.handler.BelnoZaDispatcher;
import com.belnoza.network.SignedResponseCallback;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class HashCallback extends SignedResponseCallback {

    public final String hashName;
    public final PayUHashGenerationListener listener;

    public HashCallback(String hashName, PayUHashGenerationListener listener) {
        this.hashName = hashName;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String response) {
        String hashData;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // optString returns an empty string when there is no "hash" key, so a missing field is
            // delivered as an empty hash without reaching the catch.
            hashData = jsonObject.optString("hash");
            HashDelivery.deliverHash(hashName, hashData, listener);
        } catch (JSONException e) {
            BelnoZaDispatcher.logException(e);
            HashDelivery.deliverHash(hashName, "", listener);
        }
    }

    /**
     * Runs on OkHttp's worker thread, unlike onSuccess and onError, which the parent posts to the
     * main thread.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        HashDelivery.deliverHash(hashName, "", listener);
    }

    @Override
    public void onError(long errorCode, String errorMessage) {
        HashDelivery.deliverHash(hashName, "", listener);
    }
}
