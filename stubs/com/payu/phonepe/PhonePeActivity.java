/*
 * Stand-in for the PhonePe module's payment screen (see PhonePeWrapper): a WebView whose page talks
 * to the app through PaymentJsInterface, named "PayU" in the page. This page reports the payment of
 * the post data's transaction as not made; the stand-in keeps no analytics.
 */
package com.payu.phonepe;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.payu.phonepe.javascript.PaymentJsInterface;
import com.payu.upisdk.util.UpiUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PhonePeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new PaymentJsInterface(this, null), "PayU");
        setContentView(webView);
        String response;
        try {
            response = new JSONObject().put("status", "failure").put("field9", "Payment not made on PhonePe")
                    .put("txnid", new UpiUtils().getPostDataValue(getIntent().getStringExtra("postData"), "txnid")).toString();
        } catch (JSONException e) {
            response = "{}";
        }
        String text = JSONObject.quote(response);
        webView.loadData("<script>PayU.onPayuFailure(" + text + ");PayU.onFailure(" + text + ");</script>", "text/html", "UTF-8");
    }
}
