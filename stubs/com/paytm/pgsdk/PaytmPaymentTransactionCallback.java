/*
 * Stand-in for the Paytm All-in-One SDK (not served; a billing service): its transaction callback.
 */
package com.paytm.pgsdk;

import android.os.Bundle;

public interface PaytmPaymentTransactionCallback {

    void onTransactionResponse(Bundle inResponse);

    void networkNotAvailable();

    void onErrorProceed(String s);

    void someUIErrorOccurred(String s);

    void onTransactionCancel(String s, Bundle inResponse);
}
