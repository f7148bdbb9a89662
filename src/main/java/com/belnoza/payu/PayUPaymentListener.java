/*
 * Bridges PayU CheckoutPro events to BelnoZaDispatcher for a single order. Hash requests are sent
 * to the server together with the order's id. Success, cancel, payment failure and SDK errors are
 * mapped onto the dispatcher's success, cancel and failed results.
 */
package com.belnoza.payu;

import android.text.TextUtils;
import android.webkit.WebView;

import com.belnoza.handler.BelnoZaDispatcher;
import com.belnoza.handler.BelnoZaManager;
import com.belnoza.model.PayError;
import com.belnoza.model.PayOrderResp;
import com.belnoza.model.PayResult;
import com.payu.base.models.ErrorResponse;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import java.util.HashMap;

public class PayUPaymentListener implements PayUCheckoutProListener {
    public final PayOrderResp orderResp;

    public PayUPaymentListener(PayOrderResp payOrderResp) {
        this.orderResp = payOrderResp;
    }

    @Override
    public void generateHash(HashMap<String, String> valueMap, PayUHashGenerationListener hashGenerationListener) {
        String hashName = valueMap.get("hashName");
        String hashData = valueMap.get("hashString");
        // If either value is null or empty, no request is made and hashGenerationListener is never
        // answered.
        if (!TextUtils.isEmpty(hashName) && !TextUtils.isEmpty(hashData)) {
            BelnoZaManager.requestPayUHash(this.orderResp.getOrderId(), hashData, new HashCallback(hashName, hashGenerationListener));
        }
    }

    @Override
    public void onPaymentSuccess(Object o) {
        // The PayU result object is not passed on; only the fact of success is reported.
        BelnoZaDispatcher.notifySuccess(null);
    }

    @Override
    public void onPaymentFailure(Object o) {
        // Unchecked cast of the result to a map; the "merchantResponse" entry, or null if it is
        // absent, becomes the error message.
        HashMap<String, String> payuResponse = (HashMap) o;
        String merchantResponse = payuResponse.get("merchantResponse");
        BelnoZaDispatcher.dispatchInnerResult(PayResult.STATUS_FAILED, null, new PayError(PayError.TRAN_FAIL, merchantResponse));
    }

    @Override
    public void onPaymentCancel(boolean b) {
        BelnoZaDispatcher.notifyCancel(null);
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        // Whatever code the ErrorResponse holds is dropped; every SDK error becomes TRAN_FAIL with
        // only its message.
        String errorMsg = errorResponse.getErrorMessage();
        BelnoZaDispatcher.dispatchInnerResult(PayResult.STATUS_FAILED, null, new PayError(PayError.TRAN_FAIL, errorMsg));
    }

    @Override
    public void setWebViewProperties(WebView webView, Object o) {
    }
}
