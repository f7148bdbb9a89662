/*
 * Stand-in for the Paytm All-in-One SDK (not served; a billing service). With the Paytm app on the
 * device it hands the order to the app, whose answer comes back as the activity result (extras
 * "nativeSdkForMerchantMessage" and "response"); without the app it reports the app missing
 * (ActivityNotFoundException), so the caller's web fallback runs; the callback, which only the
 * SDK's own web checkout answers, is not called. It never reports a payment made.
 */
package com.paytm.pgsdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

public class TransactionManager {
    private static final String PAYTM_APP = "net.one97.paytm";

    private final PaytmOrder order;

    public TransactionManager(PaytmOrder order, PaytmPaymentTransactionCallback callback) {
        this.order = order;
    }

    public void startTransaction(Activity activity, int requestCode) {
        try {
            activity.getPackageManager().getPackageInfo(PAYTM_APP, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Paytm's SDK opens its own web checkout when the app is missing, rather than
            // throwing.
            throw new ActivityNotFoundException("Paytm app not installed");
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(PAYTM_APP, "net.one97.paytm.AJRRechargePaymentActivity"));
        intent.putExtra("paymentmode", 2);
        intent.putExtra("enable_paytm_invoke", true);
        intent.putExtra("paytm_invoke", true);
        intent.putExtra("price", order.amount);
        intent.putExtra("nativeSdkEnabled", true);
        intent.putExtra("orderid", order.orderId);
        intent.putExtra("txnToken", order.txnToken);
        intent.putExtra("mid", order.mid);
        activity.startActivityForResult(intent, requestCode);
    }
}
