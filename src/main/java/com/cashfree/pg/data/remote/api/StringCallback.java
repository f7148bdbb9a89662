/*
 * Callback that receives a successful request's response as a string.
 */
package com.cashfree.pg.data.remote.api;

public interface StringCallback {
    void onSuccess(String response);
}
