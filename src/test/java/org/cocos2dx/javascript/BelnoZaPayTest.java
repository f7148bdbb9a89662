/*
 * Robolectric tests of the BelnoZa payment flow that the game starts with the JS call ByPayHelper
 * startPay. They cover the option screen built from the server's menu, sub-lists, saved cards,
 * each channel's hand-off, and the result and status screens. Each test starts local
 * BelnoZaServer, CashfreeServer and PayUServer instances, points PayU's meta-data at its server,
 * then starts a Phone; @After stops the servers. Checks read what the servers recorded (orders,
 * requests), the texts on screen through Phone.screen, the activities Phone recorded as started,
 * and the ByPayHelper logs or JS evaluations that report outcomes to the game.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;

import com.belnoza.BelnoZaOptionActivity;
import com.belnoza.R;
import com.belnoza.model.PayOption;
import com.belnoza.network.ApiClient;
import com.belnoza.view.PayResultView;
import com.sun.net.httpserver.HttpServer;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.BelnoZaServer;
import standin.CashfreeServer;
import standin.PayUServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class BelnoZaPayTest {
    private BelnoZaServer belnoza;
    private CashfreeServer cashfree;
    private PayUServer payu;
    private Phone phone;

    @Before
    public void start() throws Exception {
        belnoza = BelnoZaServer.start();
        cashfree = CashfreeServer.start();
        payu = PayUServer.start();
        // Must come before the Phone starts, because the first PayUAnalytics made fixes the web
        // service URL, and Apk.withPayU makes it.
        Apk.withPayU(payu.url());
        phone = new Phone().start();
    }

    @After
    public void stop() {
        belnoza.stop();
        cashfree.stop();
        payu.stop();
    }

    /**
     * Builds the twelve-argument startPay call. orderId is the second argument, appId the third
     * and amount the fourth; the rest are fixed. Passing an empty orderId or "0" lets validation
     * be tested.
     */
    private void pay(String appId, String orderId, String amount) throws Exception {
        phone.js("ByPayHelper startPay \"u42\" \"" + orderId + "\" \"" + appId + "\" \"" + amount
                + "\" \"+919876543210\" \"https://example.com/cb\" \"1\" \"Gold\" \"sig\" \"Ravi\" \"r@x.in\" \"\"");
    }

    /**
     * The top activity's visible texts in Phone.screen order; several tests compare whole lists,
     * so order and extra texts matter.
     */
    private List<String> screen() {
        return Phone.screen(phone.top());
    }


    /**
     * The newest entry in Phone's record of started activities; throws IndexOutOfBoundsException
     * if nothing was started.
     */
    private String lastStarted() {
        return phone.started.get(phone.started.size() - 1);
    }

    @Test
    public void badInputOrAnEmptyAnswerIsReportedToTheCaller() throws Exception {
        // An empty orderId and an amount of "0" both fail with code 8 before any request; the
        // order id goes before the first "---", empty in the first case. A server that answers 200
        // with no body (length -1) gives code 5, "Empty response".
        pay("10001", "", "100");
        pay("10001", "ORD-1", "0");
        // Port 0 lets the system pick a free port.
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        empty.start();
        ApiClient.baseUrl = "http://127.0.0.1:" + empty.getAddress().getPort();
        pay("10001", "ORD-2", "100");
        // The request answers on another thread, so the phone is settled up to 50 times until
        // three ByPayHelper lines exist; only the onPayError lines are kept for the check.
        for (int i = 0; i < 50 && Phone.logs("ByPayHelper").size() < 3; i++) phone.settle();
        empty.stop(0);
        List<String> errors = new ArrayList<>();
        for (String message : Phone.logs("ByPayHelper")) if (message.startsWith("onPayError")) errors.add(message);
        assertEquals(Arrays.asList("onPayError:---8---The orderId can not be empty.",
                "onPayError:ORD-1---8---The amount can not be empty.", "onPayError:ORD-2---5---Empty response"), errors);
    }

    @Test
    public void orderCreationFailingOrAnsweringAfterTheScreenIsGone() throws Exception {
        pay("10001", "ORD-1", "100");
        BelnoZaOptionActivity shown = (BelnoZaOptionActivity) phone.top();
        PayOption link = null;
        for (PayOption option : shown.rootOptions) if ("Pay by Link".equals(option.getName())) link = option;
        // A second option screen, built from the shown one's intent, starts Pay by Link and is
        // destroyed before the order returns.
        ActivityController<BelnoZaOptionActivity> gone = Robolectric.buildActivity(BelnoZaOptionActivity.class, shown.getIntent()).setup();
        gone.get().startPayment(link);
        gone.pause().stop().destroy(); // the user left while the order was being created
        // After the server has the order, one more settle lets any late callback run. Only two
        // ByPayHelper lines may exist, the second being the cancel, so the late answer reports
        // nothing.
        for (int i = 0; i < 50 && !belnoza.orders.containsKey("ORD-1"); i++) phone.settle();
        phone.settle();
        assertEquals(2, Phone.logs("ByPayHelper").size());
        assertEquals("onBackPressedCancel:null", Phone.logs("ByPayHelper").get(1)); // and nothing after

        pay("10001", "ORD-2", "100");
        // Nothing listens on port 1, so the create request fails; the screen must show Payment
        // Failed with the order id and no loading overlay.
        ApiClient.baseUrl = "http://127.0.0.1:1"; // no server: the order can't be created
        phone.act("tap Pay by Link");
        for (int i = 0; i < 50 && !screen().contains("Payment Failed"); i++) phone.settle();
        assertTrue(screen().toString(), screen().containsAll(Arrays.asList("Payment Failed", "ORD-2")));
        assertFalse(((BelnoZaOptionActivity) phone.top()).loadingLayout.isShown());
    }

    @Test
    public void optionScreenShowsTheServersMenu() throws Exception {
        // The option list comes from the server's menu; the Razorpay icon loads by Glide in the
        // background, so the test polls until its drawable is set.
        phone.js("ByPayHelper initPay true"); // as the game does
        pay("10001", "ORD-1", "100");
        assertTrue(phone.top() instanceof BelnoZaOptionActivity);
        assertTrue(screen().toString(), screen().containsAll(Arrays.asList("Payment Options", "₹100", "UPI", "Cards",
                "Credit / Debit Card", "Wallets and Banks", "Wallets", "Net Banking", "Razorpay", "Paytm", "PayU", "Pay by Link")));
        assertFalse(screen().contains("Google Pay")); // only with the Google Pay app
        for (int i = 0; i < 50 && razorpayIcon().getDrawable() == null; i++) phone.settle(); // Glide, from the server
        assertNotNull(razorpayIcon().getDrawable());
    }

    /**
     * Finds the Razorpay row among optionList's children by its tv_name text; it fails with an
     * AssertionError rather than returning null when the row is missing.
     */
    private ImageView razorpayIcon() {
        BelnoZaOptionActivity activity = (BelnoZaOptionActivity) phone.top();
        for (int i = 0; i < activity.optionList.getChildCount(); i++) {
            android.view.View row = activity.optionList.getChildAt(i);
            android.widget.TextView name = row.findViewById(R.id.tv_name);
            if (name != null && "Razorpay".equals(name.getText().toString())) return row.findViewById(R.id.iv_img);
        }
        throw new AssertionError("no Razorpay row");
    }

    @Test
    public void subListAndBack() throws Exception {
        pay("10001", "ORD-1", "100");
        // Tapping a group shows only its children under the header and amount; back returns to the
        // root list.
        phone.act("tap Wallets");
        assertEquals(Arrays.asList("Payment Options", "₹100", "Wallets", "PayTM", "PhonePe"), screen()); // by sort
        phone.act("back");
        assertTrue(screen().contains("Credit / Debit Card"));
    }

    @Test
    public void upiAppPickerPaysInTheChosenApp() throws Exception {
        // Registers an app that answers UPI intents, so UPI Apps lists PhonePe. Paying there
        // creates a Cashfree order in upi mode with the app id CF_APP_1. Nothing completes the
        // payment, so the result screen reports failure.
        phone.act("upiApp com.phonepe.app PhonePe");
        pay("10001", "ORD-1", "100");
        phone.act("tap UPI Apps");
        assertEquals(Arrays.asList("Payment Options", "₹100", "UPI", "PhonePe"), screen());
        phone.act("tap PhonePe");
        assertEquals("upi", cashfree.orders.get("ORD-1").get("paymentModes"));
        assertEquals("CF_APP_1", cashfree.orders.get("ORD-1").get("appId"));
        assertEquals(Arrays.asList("UPI Apps", "₹100", "Payment Failed", "Order ID", "ORD-1"), screen());
    }

    @Test
    public void cardIsCheckedSavedPaidAndDeleted() throws Exception {
        pay("10001", "ORD-1", "100");
        phone.act("tap Credit / Debit Card");
        phone.act("tap ADD CARD");
        BelnoZaOptionActivity activity = (BelnoZaOptionActivity) phone.top();
        activity.cardDetailView.setData(null); // a new card, as setData's null option means
        EditText number = activity.findViewById(R.id.pay_et_card_number);
        // Validation runs when the number field loses focus, so focus moves to the name field
        // after a partial number is typed.
        number.requestFocus();
        number.setText("4111 1111");
        activity.findViewById(R.id.pay_et_card_name).requestFocus();
        assertTrue(screen().contains("Invalid card number"));
        number.setText("4111111111111111");
        ((EditText) activity.findViewById(R.id.pay_et_card_expiry)).setText("1299");
        ((EditText) activity.findViewById(R.id.pay_et_card_cvv)).setText("12");
        ((EditText) activity.findViewById(R.id.pay_et_card_name)).setText("Ravi");
        // Save stays disabled with a two-digit CVV and is enabled at three.
        assertFalse(activity.findViewById(R.id.pay_btn_card_save).isEnabled());
        ((EditText) activity.findViewById(R.id.pay_et_card_cvv)).setText("123");
        assertTrue(activity.findViewById(R.id.pay_btn_card_save).isEnabled());
        phone.act("tap Save and Pay");
        assertEquals("card", cashfree.orders.get("ORD-1").get("paymentModes"));
        assertTrue(screen().contains("Payment Failed"));
        phone.act("back");

        // The saved card is listed on the next order in groups of four joined by dashes. Tapping
        // it fills the form, including the name, and Delete removes it, leaving ADD CARD.
        pay("10001", "ORD-2", "100");
        phone.act("tap Credit / Debit Card");
        assertTrue(screen().contains("4111-1111-1111-1111"));
        phone.act("tap 4111-1111-1111-1111");
        assertEquals("Ravi", ((EditText) phone.top().findViewById(R.id.pay_et_card_name)).getText().toString());
        phone.act("tap Delete");
        assertFalse(screen().contains("4111-1111-1111-1111"));
        assertTrue(screen().contains("ADD CARD"));
    }

    @Test
    public void cashfreeChannelsPayTheServersOrder() throws Exception {
        // Installs the Google Pay and PhonePe packages so their options show. Each row pairs an
        // option with the paymentModes the Cashfree order must carry; null means an empty string.
        phone.act("install com.google.android.apps.nbu.paisa.user 1.0");
        phone.act("install com.phonepe.app 1.0");
        String[][] channels = {{"PayTM", "wallet"}, {"Axis Bank", "nb"}, {"PayPal", "upi"}, {"Amazon Pay", null},
                {"PhonePe", null}, {"Google Pay", null}};
        for (int i = 0; i < channels.length; i++) {
            // A new order id each round (ORD-C0 to ORD-C5) keeps each order's server record
            // separate.
            String orderId = "ORD-C" + i;
            pay("10001", orderId, "250");
            // PayTM sits under Wallets and Axis Bank under Net Banking, so the group is opened
            // first.
            if (channels[i][0].equals("PayTM")) phone.act("tap Wallets");
            if (channels[i][0].equals("Axis Bank")) phone.act("tap Net Banking");
            phone.act("tap " + channels[i][0]);
            java.util.Map<String, String> order = cashfree.orders.get(orderId);
            assertNotNull(channels[i][0], order);
            assertEquals("250", order.get("orderAmount"));
            assertEquals("CF_APP_1", order.get("appId"));
            assertEquals(channels[i][1] == null ? "" : channels[i][1], order.get("paymentModes"));
            assertTrue(screen().contains("Payment Failed"));
            phone.act("back");
        }
    }

    @Test
    public void razorpayOpensCheckoutWithTheOrder() throws Exception {
        // Razorpay checkout gets the server's transId for the order as order_id; the key ends with
        // the app id passed to pay.
        pay("10001", "ORD-1", "100");
        phone.act("tap Razorpay");
        assertTrue(lastStarted().contains("com.razorpay.CheckoutActivity"));
        assertTrue(lastStarted(), lastStarted().contains("\"order_id\":\"" + belnoza.orders.get("ORD-1").getString("transId") + "\""));
        assertTrue(lastStarted().contains("\"key\":\"rzp_test_10001\""));
        assertTrue(lastStarted().contains("\"theme.color\":\"#0a5fb4\"")); // two hex digits a colour part
    }

    @Test
    public void paytmWithoutTheAppPaysOnTheWebPage() throws Exception {
        // With no Paytm app installed, the payment opens in WebViewActivity with mid and txnToken
        // parameters.
        pay("10001", "ORD-1", "100");
        phone.act("tap Paytm");
        assertTrue(lastStarted(), lastStarted().contains("WebViewActivity") && lastStarted().contains("mid=PAYTM_MID_1&txnToken="));
    }

    @Test
    public void payuCheckoutPaysWithTheChosenBankAndGetsTheHashFromTheServer() throws Exception {
        // Choosing HDFC Bank under PayU's net banking fetches a hash from the server; the payment
        // still ends with code 4, and the screen shows failure.
        pay("10001", "ORD-1", "100");
        phone.act("tap PayU");
        phone.act("tap Net Banking");
        phone.act("tap HDFC Bank");
        phone.act("tap Proceed to pay");
        assertTrue(Phone.logs("BelnoZaSDK").contains("PayError:4---Payment not completed")); // the hash came, the payment did not
        assertTrue(screen().contains("Payment Failed"));
    }

    @Test
    public void upiIntentGoesByTheOrdersPayChannel() throws Exception {
        phone.act("upiApp net.one97.paytm Paytm");
        pay("10002", "ORD-1", "100");
        phone.act("tap UPI Apps");
        phone.act("tap Paytm");
        assertTrue(lastStarted(), lastStarted().contains("dat=upi://pay") && lastStarted().contains("pkg=net.one97.paytm")
                && lastStarted().endsWith("for result 10120"));
        phone.act("back");
        pay("10003", "ORD-2", "100");
        phone.act("tap UPI Apps");
        phone.act("tap Paytm"); // PayU's UPI SDK: PayU answers the intent for the chosen app
        // With 10003 the first PayU request is /_payment carrying txnid=ORD-2. PayU then starts
        // the UPI app under request code 101, and a result of 0 (RESULT_CANCELED) makes it call
        // /upi/return before failure is shown.
        for (int i = 0; i < 50 && !lastStarted().endsWith("for result 101"); i++) phone.settle();
        assertTrue(payu.requests.get(0), payu.requests.get(0).startsWith("/_payment ") && payu.requests.get(0).contains("txnid=ORD-2&"));
        assertTrue(lastStarted(), lastStarted().contains("dat=upi://pay") && lastStarted().contains("pkg=net.one97.paytm"));
        phone.act("result 0"); // back from the UPI app without paying: PayU says pending
        for (int i = 0; i < 50 && !screen().contains("Payment Failed"); i++) phone.settle();
        assertTrue(payu.requests.toString(), payu.requests.stream().anyMatch(request -> request.startsWith("/upi/return token=")));
        assertTrue(screen().contains("Payment Failed"));
    }

    @Test
    public void linkPaymentIsCheckedUntilPaid() throws Exception {
        pay("10001", "ORD-1", "100");
        phone.act("tap Pay by Link");
        // The link opens the server's pay page under request code 10121; marking the order 1
        // before coming back makes the status check report success.
        assertTrue(lastStarted().contains("/pay/page?orderId=ORD-1") && lastStarted().endsWith("for result 10121"));
        belnoza.mark("ORD-1", 1);
        phone.act("back");
        assertTrue(screen().toString(), screen().containsAll(Arrays.asList("Payment Successful", "$100")));
        BelnoZaOptionActivity shown = (BelnoZaOptionActivity) phone.top();
        ViewGroup root = (ViewGroup) shown.resultView.getParent();
        assertTrue(root.indexOfChild(shown.resultView) > root.indexOfChild(shown.loadingLayout)); // drawn above the loading overlay
        assertFalse(shown.loadingLayout.isShown()); // which went once the order was made
        // A separate result view given status 4 leaves the fail section as an uninflated ViewStub.
        PayResultView other = new PayResultView(shown);
        other.setData(shown.order, 4); // the second failure view: its own section only
        assertTrue(other.findViewById(R.id.pay_complete_layout_fail) instanceof ViewStub);
        phone.act("back");
        // Leaving the success screen tells the game the page closed and then that the order paid.
        assertEquals(Arrays.asList("cc.nativecb.onAddPayClosed('null')", " cc.nativecb.onPay('ORD-1')"), Cocos2dxJavascriptJavaBridge.evaluated);
    }

    @Test
    public void statusCheckFailsOrStaysPendingAfterOneRetry() throws Exception {
        pay("10001", "ORD-1", "100");
        phone.act("tap Pay by Link");
        // Status 2 from the server shows Payment Failed. An unmarked order is not shown as pending
        // after the first check; only after "wait 5", when a retry still finds it open, does
        // Payment Pending appear.
        belnoza.mark("ORD-1", 2);
        phone.act("back");
        assertTrue(screen().contains("Payment Failed"));
        phone.act("back");
        pay("10001", "ORD-2", "100");
        phone.act("tap Pay by Link");
        phone.act("back");
        assertFalse(screen().contains("Payment Pending"));
        phone.act("wait 5");
        assertTrue(screen().containsAll(Arrays.asList("Payment Pending", "ORD-2")));
        // Leaving the pending screen logs onTranPending and sends no onPay to the game.
        phone.act("back");
        assertTrue(Phone.logs("ByPayHelper").contains("onTranPending:ORD-2"));
        assertFalse(Cocos2dxJavascriptJavaBridge.evaluated.toString().contains("onPay("));
    }

    @Test
    public void backCancels() throws Exception {
        // Back on the option screen logs a cancel with a null order and closes the screen.
        pay("10001", "ORD-1", "100");
        phone.act("back");
        assertTrue(Phone.logs("ByPayHelper").contains("onBackPressedCancel:null"));
        assertFalse(phone.top() instanceof BelnoZaOptionActivity);
    }
}
