/*
 * Writes the socket verification module's debug messages to the Android log under one fixed tag.
 */
package com.payu.socketverification.util;

import android.util.Log;

public class SocketLogger {
    public static void log(String message) {
        Log.d("PayUSocket", message);
    }
}
