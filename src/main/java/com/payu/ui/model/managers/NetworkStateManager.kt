package com.payu.ui.model.managers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.payu.ui.model.utils.ImageLoaderUtils

/** Waits, while the no-internet message shows, for the connection to come back. */
object NetworkStateManager {
    @JvmField
    var connectivityReceiver: ConnectivityReceiver? = null

    /** Back online: the message goes and the receiver stops listening. */
    class ConnectivityReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Broadcasts that arrive while still offline are ignored, and the receiver keeps
            // listening.
            if (ImageLoaderUtils.isConnected(context)) {
                ImageLoaderUtils.dismissNoInternet()
                context.applicationContext.unregisterReceiver(this)
                // The field is cleared only if it still holds this receiver, so a newer one
                // registered later is kept.
                if (connectivityReceiver == this) connectivityReceiver = null
            }
        }
    }
}
