/*
 * Writes debug messages to Logcat under the PayUUpiSdk tag.
 */
package com.payu.upisdk.util;

import android.util.Log;

public class UpiLogger {
    public static void log(String message) {
        Log.d("PayUUpiSdk", message);
    }
}
