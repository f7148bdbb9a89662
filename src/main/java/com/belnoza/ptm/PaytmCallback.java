/*
 * Maps Paytm transaction callbacks onto BelnoZaDispatcher results. Only a response whose STATUS is
 * exactly "TXN_SUCCESS" counts as success. Any other status, or no bundle at all, is reported as
 * pending rather than failed. Network, proceed and UI errors each become a failed result with
 * their own PayError code, and a cancel becomes notifyCancel.
 */
package com.belnoza.ptm;

import android.os.Bundle;

import com.belnoza.handler.BelnoZaDispatcher;
import com.belnoza.model.PayError;
import com.belnoza.model.PayResult;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

public class PaytmCallback implements PaytmPaymentTransactionCallback {


    @Override
    public void onTransactionResponse(Bundle inResponse) {
        if (inResponse != null) {
            // The constant is on the left, so a missing or null STATUS simply fails the check and
            // falls to pending.
            if ("TXN_SUCCESS".equals(inResponse.get("STATUS"))) {
                BelnoZaDispatcher.notifySuccess(null);
            } else {
                BelnoZaDispatcher.notifyPending(null);
            }
        } else {
            BelnoZaDispatcher.notifyPending(null);
        }
    }

    @Override
    public void networkNotAvailable() {
        // No message is available here, so the PayError carries an empty string.
        BelnoZaDispatcher.dispatchInnerResult(PayResult.STATUS_FAILED, null,
                new PayError(PayError.NETWORK_ERROR, ""));
    }

    @Override
    public void onErrorProceed(String s) {
        BelnoZaDispatcher.dispatchInnerResult(PayResult.STATUS_FAILED, null,
                new PayError(PayError.UNKNOWN_ERROR, s));
    }

    @Override
    public void someUIErrorOccurred(String s) {
        BelnoZaDispatcher.dispatchInnerResult(PayResult.STATUS_FAILED, null,
                new PayError(PayError.UI_ERROR, s));
    }

    @Override
    public void onTransactionCancel(String s, Bundle inResponse) {
        // Both the message and the response bundle are ignored; only the cancel itself is
        // reported.
        BelnoZaDispatcher.notifyCancel(null);
    }

}
