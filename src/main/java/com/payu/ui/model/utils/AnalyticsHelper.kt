package com.payu.ui.model.utils

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.payu.base.models.CardOption
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import org.json.JSONObject

/** Records what the user does in the checkout as analytics events (JSON, in the log). */
object AnalyticsHelper {
    private const val TAG = "PayUAnalytics"

    fun captureEvent(context: Context, event: String, category: String) {
        log(context, JSONObject().put("event_key", event).put("event_value", category))
    }

    /**
     * This logs exactly the same event as captureEvent.
     */
    fun trackEventWithCategory(context: Context, event: String, category: String) = captureEvent(context, event, category)

    /** A tap on the saved cards' screen (view more or less, add card, manage), in manage mode or not. */
    fun trackUserEvent(context: Context, event: String, manageMode: Boolean) {
        log(context, JSONObject().put("event_key", event).put("event_value", "Saved Cards").put("manage", manageMode))
    }

    fun createEventObject() = JSONObject()

    fun logEvent(context: Context, event: JSONObject) = log(context, event)

    /** A payment started with this option (and this offer, if any). */
    fun logPaymentEvent(context: Context, option: PaymentOption, offerKey: String?) {
        // JSONObject.put removes a key given null, so a missing offer or type is simply left out
        // of the event.
        log(context, JSONObject().put("event_key", "Payment Initiated").put("event_value", option.bankName)
            .put("type", option.paymentType?.name).put("offer", offerKey))
    }

    /** A payment started with this card (and this offer, if any). */
    fun sendCardEvent(context: Context, cardOption: CardOption, offerKey: String?) {
        log(context, JSONObject().put("event_key", "Payment Initiated").put("event_value", cardOption.cardBinInfo?.cardScheme?.name)
            .put("type", cardOption.paymentType?.name).put("saved", cardOption.shouldSaveCard).put("offer", offerKey))
    }

    /** Tells the user this message (an error the api layer gave). */
    fun showToast(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    private fun log(context: Context, event: JSONObject) {
        // Every event gets the package name and a millisecond timestamp. The caller's object is
        // changed in place, including the one passed to logEvent.
        Log.i(TAG, event.put("package", context.packageName).put("time", System.currentTimeMillis()).toString())
    }

    /** An action on a payment type's screen (search, clear, ...). */
    object ActionTracker {
        fun track(context: Context, paymentType: PaymentType?, action: String, value: String, isSaved: Boolean) {
            log(context, JSONObject().put("event_key", action).put("event_value", value)
                .put("type", paymentType?.name).put("saved", isSaved))
        }
    }
}
