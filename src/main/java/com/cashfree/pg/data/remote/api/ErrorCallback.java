/*
 * Callback that receives a request failure as a message string.
 */
package com.cashfree.pg.data.remote.api;

public interface ErrorCallback {
    void onError(String message);
}
