/*
 * Writes this module's debug messages to the Android log under one fixed tag.
 */
package com.payu.phonepe;

import android.util.Log;

public class Logger {
    public static void log(String message) {
        Log.d("PayUPhonePe", message);
    }
}
