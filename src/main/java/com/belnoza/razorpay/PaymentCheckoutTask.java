/*
 * Opens the Razorpay checkout for one order as a Runnable. It builds the options JSON from the
 * PayOrderResp, sets the merchant key from getMid(), and calls Checkout.open on the given
 * activity. Any exception while building or opening is logged. It is then reported through
 * BelnoZaDispatcher as a failed result with an UNKNOWN_ERROR PayError that carries the exception
 * message.
 */
package com.belnoza.razorpay;

import android.app.Activity;

import com.belnoza.ColorIds;
import com.belnoza.handler.BelnoZaDispatcher;
import com.belnoza.model.PayError;
import com.belnoza.model.PayOrderResp;
import com.belnoza.model.PayResult;
import com.razorpay.Checkout;

import org.json.JSONObject;

/**
 *  打开 Razorpay 收银台
 */
public class PaymentCheckoutTask implements Runnable {

    public final Activity activity;
    public final PayOrderResp orderResp;

    public PaymentCheckoutTask(Activity activity, PayOrderResp orderResp) {
        this.activity = activity;
        this.orderResp = orderResp;
    }

    @Override
    public void run() {
        try {
            Checkout.preload(activity.getApplicationContext());
            Checkout checkout = new Checkout();
            checkout.setKeyID(orderResp.getMid());
            JSONObject options = new JSONObject();
            options.put("name", orderResp.getProductInfo());
            options.put("order_id", orderResp.getTransId());
            options.put("theme.color", BelnoZaDispatcher.getRgbColorString(ColorIds.dog_pay_colorPrimary, activity));
            options.put("currency", "INR");

            options.put("amount", String.valueOf(orderResp.getAmount()));
            // Below, a 13-character phone such as "0012345678901" becomes its last ten characters,
            // "2345678901". A null phone throws NullPointerException and lands in the catch.
            options.put("prefill.email", orderResp.getEmail());
            // 只保留手机号的后 10 位
            options.put("prefill.contact", orderResp.getPhone().length() > 10 ? orderResp.getPhone().substring(orderResp.getPhone().length() - 10) : orderResp.getPhone());

            checkout.open(activity, options);
        } catch (Exception e) {
            BelnoZaDispatcher.logException(e);
            BelnoZaDispatcher.dispatchInnerResult(PayResult.STATUS_FAILED, null, new PayError(PayError.UNKNOWN_ERROR, e.getMessage()));
        }
    }
}
