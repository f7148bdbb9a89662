/*
 * Stand-in for PayU's checkout core (a billing service; the served one talks only to PayU's fixed
 * production hosts). open() asks the merchant for the payment hash through the listener's
 * generateHash, as PayU does, then answers as a billing stand-in: the payment is not made
 * (onPaymentFailure), or onError when no hash came back.
 */
package com.payu.checkoutpro;

import android.app.Activity;

import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import org.json.JSONObject;

import java.util.HashMap;

public class PayUCheckoutPro {
    static final String HASH_NAME = "payment";

    public static void open(Activity activity, final PayUPaymentParams params, PayUCheckoutProConfig config,
                            final PayUCheckoutProListener listener) {
        HashMap<String, String> request = new HashMap<>();
        request.put("hashName", HASH_NAME);
        request.put("hashString", hashString(params));
        listener.generateHash(request, new PayUHashGenerationListener() {
            @Override
            public void onHashGenerated(HashMap<String, String> hashes) {
                String hash = hashes.get(HASH_NAME);
                if (hash == null || hash.isEmpty()) {
                    ErrorResponse error = new ErrorResponse();
                    error.setErrorMessage("Hash not generated for " + HASH_NAME);
                    listener.onError(error);
                    return;
                }
                HashMap<String, Object> response = new HashMap<>();
                try {
                    response.put("payuResponse", new JSONObject().put("status", "failure").put("txnid", params.getTransactionId())
                            .put("amount", params.getAmount()).put("hash", hash).put("error_Message", "Payment not completed").toString());
                } catch (Exception e) {
                    response.put("payuResponse", "");
                }
                response.put("merchantResponse", "Payment not completed");
                listener.onPaymentFailure(response);
            }
        });
    }

    /** PayU's payment hash input: key|txnid|amount|productinfo|firstname|email|udf1..udf5|||||| (the salt comes last). */
    static String hashString(PayUPaymentParams params) {
        StringBuilder sb = new StringBuilder();
        sb.append(params.getKey()).append('|').append(params.getTransactionId()).append('|').append(params.getAmount()).append('|')
                .append(params.getProductInfo()).append('|').append(params.getFirstName()).append('|').append(params.getEmail()).append('|');
        for (int i = 1; i <= 5; i++) {
            Object udf = params.getAdditionalParams() == null ? null : params.getAdditionalParams().get("udf" + i);
            sb.append(udf == null ? "" : udf).append('|');
        }
        return sb.append("|||||").toString();
    }
}
