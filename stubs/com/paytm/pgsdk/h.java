/*
 * Stand-in for the Paytm All-in-One SDK (not served; a billing service): its transaction callback,
 * under the name the app's code uses.
 */
package com.paytm.pgsdk;

import android.os.Bundle;

public interface h {

    void onTransactionResponse(Bundle inResponse);

    void networkNotAvailable();

    void onErrorProceed(String s);

    void someUIErrorOccurred(String s);

    void onTransactionCancel(String s, Bundle inResponse);
}
