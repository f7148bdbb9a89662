/*
 * Thin wrappers over android.util.Log: log writes at debug level and error writes at error level,
 * both under the caller's tag.
 */
package com.cashfree.pg.utils;

import android.util.Log;

public class Logger {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
