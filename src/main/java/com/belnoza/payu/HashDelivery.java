/*
 * Wraps one hash in a single-entry map keyed by its name and passes it to PayU's hash listener,
 * which is how HashCallback answers in every case.
 */
package com.belnoza.payu;

import com.payu.ui.model.listeners.PayUHashGenerationListener;

import java.util.HashMap;

public class HashDelivery {

    /**
     * 回调hash给PayU SDK
     */
    public static void deliverHash(String hashName, String hash, PayUHashGenerationListener listener) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(hashName, hash);
        listener.onHashGenerated(hashMap);
    }

}
