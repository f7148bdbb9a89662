/*
 * Turns a returned activity result that carries transaction extras into a BelnoZaDispatcher
 * notification. handleActivityResult accepts only request code 9919 with non-null data and returns
 * whether it took the result; it passes the extras to handleResultBundle, which branches on
 * txStatus. An unknown status, a missing bundle or an exception ends in notifyPending(null), so
 * the caller sees a pending outcome without an order id.
 */
package com.belnoza.result;

import android.content.Intent;
import android.os.Bundle;

import com.belnoza.handler.BelnoZaDispatcher;
import com.belnoza.model.PayError;
import com.belnoza.model.PayResult;

public class PaymentResultHandler {

    public static boolean handleActivityResult(int requestCode, Intent resultData) {
        boolean handled = false;
        // The result code is not checked; with request code 9919 and null data the method returns
        // false.
        if (requestCode == 9919 && resultData != null) {
            handled = true;
            try {
                Bundle data = resultData.getExtras();
                handleResultBundle(data);
            } catch (Exception e) {
                BelnoZaDispatcher.logException(e);
                BelnoZaDispatcher.notifyPending(null);
            }
        }
        return handled;
    }

    public static void handleResultBundle(Bundle data) {
        try {
            if (data != null) {
                String txStatus = data.getString("txStatus");
                String orderId = data.getString("orderId");
                String msg = data.getString("txMsg");
                // Matching is case sensitive, so "success" counts as unknown and ends as pending;
                // for example, "FAILED" with txMsg "x" dispatches STATUS_FAILED with a TRAN_FAIL
                // error carrying "x".
                if ("SUCCESS".equals(txStatus)) {
                    BelnoZaDispatcher.notifySuccess(orderId);
                } else if ("PENDING".equals(txStatus)) {
                    BelnoZaDispatcher.notifyPending(orderId);
                } else if ("FAILED".equals(txStatus)) {
                    PayError error = new PayError(PayError.TRAN_FAIL, msg);
                    BelnoZaDispatcher.dispatchInnerResult(PayResult.STATUS_FAILED, orderId, error);
                } else if ("CANCELLED".equals(txStatus)) {
                    BelnoZaDispatcher.notifyCancel(orderId);
                } else {
                    BelnoZaDispatcher.notifyPending(null);
                }
            } else {
                BelnoZaDispatcher.notifyPending(null);
            }
        } catch (Exception e) {
            BelnoZaDispatcher.logException(e);
            BelnoZaDispatcher.notifyPending(null);
        }
    }
}
