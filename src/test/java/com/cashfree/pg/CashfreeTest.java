/*
 * Exercises the payment SDK's network calls, its payment facade, UPI app ranking and its failure
 * result against a CashfreeServer that is started before each test and stopped after it. Every
 * asynchronous call goes through call, which turns the success and error callbacks into one string
 * and idles the main looper until that string arrives. Assertions therefore read a plain "ok:" or
 * "error:" prefix, and substring(3) strips the "ok:" one. Order maps come from order and are
 * changed between calls, such as by adding the transactionId returned on creation, so later calls
 * in a test depend on earlier ones. The server's orders and logs let tests check what reached it.
 */
package com.cashfree.pg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.cashfree.pg.data.local.repository.OrderPreferences;
import com.cashfree.pg.data.model.CrashLogModel;
import com.cashfree.pg.data.remote.api.AnalyticsApi;
import com.cashfree.pg.data.remote.api.CancelOrderApi;
import com.cashfree.pg.data.remote.api.CrashLogApi;
import com.cashfree.pg.data.remote.api.CreateOrderApi;
import com.cashfree.pg.data.remote.api.CreateOrderApi.PaymentMode;
import com.cashfree.pg.data.remote.api.JsApi;
import com.cashfree.pg.data.remote.api.MarkOrderSuccessApi;
import com.cashfree.pg.data.remote.api.VerifyOrderApi;
import com.cashfree.pg.ui.CFResponseHandlerActivity;
import com.cashfree.pg.utils.FailureResponseHelper;
import com.cashfree.pg.utils.UpiAppFinder;

import org.cocos2dx.javascript.Phone;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import standin.CashfreeServer;

@RunWith(RobolectricTestRunner.class)
public class CashfreeTest {
    /**
     * A fresh server for each test; its orders and logs record what the SDK sent.
     */
    private CashfreeServer server;
    /**
     * A bare set-up activity, passed as the context to each API call and watched for the intents
     * it starts.
     */
    private Activity activity;
    /**
     * Written by the callbacks inside call; null means no answer has arrived yet.
     */
    private String answer;

    @Before
    public void start() throws Exception {
        server = CashfreeServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Runs a call and waits for its answer: "ok:<body>" or "error:<message>". */
    private String call(java.util.function.BiConsumer<com.cashfree.pg.data.remote.api.StringCallback, com.cashfree.pg.data.remote.api.ErrorCallback> request)
            throws Exception {
        // Cleared first, so an answer left from an earlier call cannot end the wait at once.
        answer = null;
        request.accept(response -> answer = "ok:" + response, message -> answer = "error:" + message);
        // Waits up to 200 rounds of about 10 ms each, roughly two seconds, because callbacks
        // posted to the main looper only run when it is idled here. If nothing arrives, null is
        // returned and the caller's substring or startsWith call fails.
        for (int i = 0; i < 200 && answer == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return answer;
    }

    /**
     * Builds the request map the APIs read. The same token goes under both tokenData and token,
     * and a null token is stored as null so the 401 path can be tested.
     */
    private static HashMap<String, String> order(String orderId, String token) {
        HashMap<String, String> data = new HashMap<>();
        data.put("orderId", orderId);
        data.put("appId", "CF_APP");
        data.put("orderAmount", "50.00");
        data.put("orderCurrency", "INR");
        data.put("tokenData", token);
        data.put("token", token);
        return data;
    }

    @Test
    public void orderIsCreatedVerifiedAndCancelled() throws Exception {
        HashMap<String, String> data = order("CF1", "tk");
        String created = call((ok, error) -> new CreateOrderApi().createOrder(activity, "TEST", PaymentMode.UPI, data, ok, error));
        // The created order's transactionId is copied into data because verify and cancel are sent
        // with this same map.
        data.put("transactionId", new JSONObject(created.substring(3)).getString("transactionId"));
        assertTrue(created, new JSONObject(created.substring(3)).getString("payLink").startsWith("upi://pay?"));
        String verified = call((ok, error) -> new VerifyOrderApi().verifyOrder(activity, "TEST", PaymentMode.UPI, data, ok, error));
        assertEquals("PENDING", new JSONObject(verified.substring(3)).getString("txStatus"));
        // Cancel is sent with stage PROD rather than TEST and still reaches the order created
        // above.
        String cancelled = call((ok, error) -> new CancelOrderApi().cancelOrder(activity, "PROD", PaymentMode.UPI, data, ok, error));
        assertEquals("CANCELLED", new JSONObject(cancelled.substring(3)).getString("txStatus"));
    }

    @Test
    public void missingTokenAndServerErrorsReachTheErrorCallback() throws Exception {
        HashMap<String, String> noToken = order("CF1", null);
        // A null token is answered with HTTP 401, which arrives through the error callback rather
        // than the success one.
        assertTrue(call((ok, error) -> new CreateOrderApi().createOrder(activity, "TEST", PaymentMode.UPI, noToken, ok, error))
                .startsWith("error:HTTP 401"));
        HashMap<String, String> unknown = order("NOPE", "tk");
        // An order id the server never created gives HTTP 404.
        assertTrue(call((ok, error) -> new VerifyOrderApi().verifyOrder(activity, "TEST", PaymentMode.UPI, unknown, ok, error))
                .startsWith("error:HTTP 404"));
        // With the server stopped, the request cannot connect, so only the error prefix is
        // checked.
        server.stop();
        assertTrue(call((ok, error) -> new JsApi().fetchJs(activity, "TEST", "CF_APP", ok, error)).startsWith("error:"));
    }

    @Test
    public void markedOrderIsPaidAndTheFacadeReportsSuccess() throws Exception {
        HashMap<String, String> data = order("CF9", "tk");
        call((ok, error) -> new CreateOrderApi().createOrder(activity, "TEST", PaymentMode.UPI, data, ok, error));
        // Marks the order created just above, whose stored txStatus the next line reads straight
        // from the server.
        assertTrue(call((ok, error) -> new MarkOrderSuccessApi().markOrderSuccess(data, 1, ok, error)).startsWith("ok:"));
        assertEquals("SUCCESS", server.orders.get("CF9").get("txStatus"));
        // doPayment takes no callback; its outcome is the activity it starts, so the loop idles
        // until a started intent appears, again for up to about two seconds.
        CFPaymentService.getCFPaymentServiceInstance().doPayment(activity, data, "tk", "TEST");
        for (int i = 0; i < 200 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Intent result = shadowOf(activity).getNextStartedActivity();
        // The result goes to CFResponseHandlerActivity, carrying the order id and the status
        // already marked on the server.
        assertEquals(CFResponseHandlerActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("SUCCESS", result.getStringExtra("txStatus"));
        assertEquals("CF9", result.getStringExtra("orderId"));
    }

    @Test
    public void scriptAndLogsAreSent() throws Exception {
        String js = call((ok, error) -> new JsApi().fetchJs(activity, "TEST", "CF_APP", ok, error));
        // The fetched script must carry the app id passed in and the SDK version.
        assertTrue(js, js.contains("\"appId\":\"CF_APP\"") && js.contains("\"version\":\"1.7.15\""));
        HashMap<String, String> event = new HashMap<>();
        event.put("event", "UPI_APP_OPENED");
        call((ok, error) -> new AnalyticsApi().sendLog(activity, "TEST", event, ok, error));
        // The crash log is a default CrashLogModel; the server keeps it as a JSON string under
        // crashLog, which is read back below.
        call((ok, error) -> new CrashLogApi().sendCrashLog(new CrashLogModel(), CrashLogApi.LogType.CRASH, "PROD", ok, error));
        // logs is in arrival order, with index 0 the analytics event and index 1 the crash log,
        // because each call waits for its answer before the next one is made.
        assertEquals("UPI_APP_OPENED", server.logs.get(0).get("event"));
        JSONObject crash = new JSONObject(server.logs.get(1).get("crashLog"));
        assertEquals("1.7.15", crash.getString("sdkVersion"));
        assertEquals("35", crash.getString("osVersion"));
    }

    @Test
    public void upiAppsAreTheAllowedOnesInPriorityOrder() throws Exception {
        Phone.installUpiApp(activity, "in.org.npci.upiapp", "BHIM");
        Phone.installUpiApp(activity, "com.whatsapp", "WhatsApp");
        Phone.installUpiApp(activity, "com.example.wallet", "Some Wallet");
        Phone.installUpiApp(activity, "com.phonepe.app", "PhonePe");
        Phone.installUpiApp(activity, "com.google.android.apps.nbu.paisa.user", "Google Pay");
        Phone.installUpiApp(activity, "com.other.upi", "Other UPI");
        HashMap<String, String> data = new HashMap<>();
        data.put("payLink", "upi://pay?pa=a@upi");
        data.put("whitelistUPIApps", "[\"com.other.upi\", \"com.whatsapp\"]");
        List<String> packages = new ArrayList<>();
        for (ResolveInfo app : UpiAppFinder.findUpiApps(activity, data)) packages.add(app.activityInfo.packageName);
        // The result order is not the install order. Three packages come first in a fixed order,
        // followed by com.other.upi from whitelistUPIApps. com.whatsapp is left out even though it
        // is whitelisted, and com.example.wallet is left out as well.
        assertEquals(Arrays.asList("com.google.android.apps.nbu.paisa.user", "com.phonepe.app", "in.org.npci.upiapp", "com.other.upi"),
                packages);
    }

    @Test
    public void failureResultComesBackAs9919() throws Exception {
        OrderPreferences preferences = new OrderPreferences();
        // The last order id is stored first so that the failure result can report it.
        preferences.putString("lastOrderID", "CF7");
        // Rather than returning anything, this starts an activity for a result with request code
        // 9919.
        FailureResponseHelper.sendFailureResult(activity, "Payment not completed");
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9919, request.requestCode);
        // The intent it sent is replayed into a real CFResponseHandlerActivity, which must set its
        // result and finish during setup.
        Activity handler = Robolectric.buildActivity(CFResponseHandlerActivity.class, request.intent).setup().get();
        assertTrue(handler.isFinishing());
        Intent result = shadowOf(handler).getResultIntent();
        assertEquals(Arrays.asList("FAILED", "CF7", "Payment not completed"),
                Arrays.asList(result.getStringExtra("txStatus"), result.getStringExtra("orderId"), result.getStringExtra("txMsg")));
        // Once the result has been delivered, the stored order id reads as null.
        assertNull(FailureResponseHelper.getOrderId(preferences));
    }
}
