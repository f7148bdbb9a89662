package com.payu.crashlogger

import android.util.Log

/**
 * The crash logger's debug log.
 */
object Logger {
    fun log(message: String) {
        // All messages share the fixed tag PayUCrashLogger at debug level.
        Log.d("PayUCrashLogger", message)
    }
}
