/*
 * Reports a failed payment by launching the response-handler activity with a FAILED status, the
 * given message and any stored order id, then clears the order preferences. getOrderId supplies
 * that id and prefers the current order entry over the last one. The id must be read before the
 * preferences are cleared.
 */
package com.cashfree.pg.utils;

import android.app.Activity;
import android.content.Intent;

import com.cashfree.pg.data.local.repository.OrderPreferences;
import com.cashfree.pg.ui.CFResponseHandlerActivity;

public class FailureResponseHelper {

    public static String getOrderId(OrderPreferences orderPreferences) {
        // Falls back to the last stored order id when no current one is set
        String orderId = orderPreferences.getString("orderId", null);
        if (orderId == null) {
            orderId = orderPreferences.getString("lastOrderID", null);
        }

        return orderId;
    }

    public static void sendFailureResult(final Activity activity, final String txMsg) {
        Intent intent = new Intent(activity, CFResponseHandlerActivity.class);
        intent.putExtra("type", "CashFreeResponse");
        intent.putExtra("txStatus", PaymentConstants.TransactionStatus.FAILED.name());
        intent.putExtra("txMsg", txMsg);

        OrderPreferences orderPreferences = new OrderPreferences();
        String orderId = getOrderId(orderPreferences);
        if (orderId != null) {
            intent.putExtra("orderId", orderId);
        }
        // The order id has already been copied into the intent, so clearing here does not lose it.
        // The cleared state is then saved before the activity starts.
        orderPreferences.clear();

        orderPreferences.save(activity);
        // The result comes back to onActivityResult of the calling activity, tagged with this
        // shared request code.
        activity.startActivityForResult(intent, PaymentConstants.activityRequestCode);
    }
}
