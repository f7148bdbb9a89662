/*
 * Robolectric tests that drive the app's native helpers the way the game's JavaScript would.
 * Phone.js sends a command string made of a helper name, a method name and quoted arguments.
 * Phone.act feeds in a scripted device event, such as a permission answer, an activity result, an
 * incoming SMS or an installed app. Each test then checks the launched intents (phone.started),
 * the per-tag logs (Phone.logs) and the JavaScript the bridge was asked to run. Every test runs in
 * this order: call, then event, then check.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import standin.AdjustServer;
import standin.CashfreeServer;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * The strings the bridge handed to JavaScript, shared with the bridge class. Tests compare the
     * whole list, so each test expects it to hold only the callbacks of its own run.
     */
    private final List<String> js = Cocos2dxJavascriptJavaBridge.evaluated;

    /**
     * Fails with an index error on an empty list, so a call that launched nothing fails the test
     * at this point.
     */
    private static String last(List<String> lines) {
        return lines.get(lines.size() - 1);
    }


    @Test
    public void photoFromAlbumIsCompressedAndUploaded() throws Exception {
        File bucket = Files.createTempDirectory("bucket").toFile();
        // Points the storage stub at a fresh temporary folder, so the uploaded file can be read
        // back from a known path.
        System.setProperty("firebase.storage.dir", bucket.getPath());
        Phone phone = new Phone().start();
        phone.js("PhotoHelper getPhotoFromAlbum \"kyc\" \"card\"");
        phone.act("permission grant");
        assertTrue(last(phone.started).contains("act=android.intent.action.PICK"));
        // Result code -1 is Activity.RESULT_OK, and the data is a file URI of the sample image.
        phone.act("result -1 data=" + new File("calls/photo.png").toURI());
        File stored = new File(bucket, "kyc/card.png");
        // The folder and name arguments ("kyc", "card") become the stored path kyc/card.png. The
        // callback carries that file's URI.
        assertEquals(Arrays.asList("cc.nativecb.onFileUpload('" + android.net.Uri.fromFile(stored) + "')"), js);
        byte[] bytes = Files.readAllBytes(stored.toPath());
        assertEquals((byte) 0xFF, bytes[0]); // re-encoded as JPEG
        assertEquals((byte) 0xD8, bytes[1]);
        // The second round picks a file through a provider address instead of a plain file URI.
        phone.act("download calls/photo.png picked.png");
        phone.js("PhotoHelper getPhotoFromAlbum \"kyc\" \"card\"");
        phone.act("result -1 data=content://com.linkrummy.gp.fileProvider/files/picked.png"); // an address with no file path
        // Still a single callback, so the second pick produced no upload.
        assertEquals(1, js.size());
        System.clearProperty("firebase.storage.dir");
    }

    @Test
    public void photoFromCameraNeedsThePermission() throws Exception {
        Phone phone = new Phone().start();
        phone.js("PhotoHelper getPhotoFromCamera \"avatar\" \"user42\"");
        phone.act("permission deny");
        // A denied permission only shows this toast and starts no capture.
        assertEquals("Please grant the camera permission", ShadowToast.getTextOfLatestToast());
        phone.js("PhotoHelper getPhotoFromCamera \"avatar\" \"user42\"");
        phone.act("permission grant");
        phone.act("camera calls/photo.png");
        // Only the retry after the grant uploads, so exactly one callback is expected.
        assertEquals(1, js.size());
        // The camera shot is stored as folder/name.jpg, here avatar/user42.jpg.
        assertTrue(js.get(0), js.get(0).endsWith("/avatar/user42.jpg')"));
    }

    @Test
    public void chooseDialogOpensTheCamera() throws Exception {
        Phone phone = new Phone().start();
        phone.js("PhotoHelper openChooseDialog \"Album\" \"Camera\" \"avatar\" \"me\"");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // One list row for each of the two labels passed in.
        assertEquals(2, dialog.getListView().getCount());
        phone.act("tap Camera");
        // Tapping Camera asks for the camera permission before anything else.
        assertTrue(last(phone.started).contains(Manifest.permission.CAMERA));
    }

    @Test
    public void smsCodeOfSixElseFourDigits() throws Exception {
        Phone phone = new Phone().start();
        phone.js("SmsHelper registerSmsReceiver");
        // the retriever task was started and answered (Play services reads its version from the manifest)
        assertTrue(Phone.logs(SmsHelper.TAG).stream().anyMatch(message -> message.startsWith("sms task on")));
        // A six-digit run is taken first: 482913.
        phone.act("sms Your code is 482913, valid 10 min");
        // With no six digits, a four-digit run is used: 1234.
        phone.act("sms PIN 1234");
        // A message without a code sends nothing.
        phone.act("sms no code here");
        phone.js("SmsHelper unregisterSmsReceiver");
        // Arrives after unregistering, so it must not reach JavaScript.
        phone.act("sms 777777");
        assertEquals(Arrays.asList("cc.nativecb.onOtpReceived('482913')", "cc.nativecb.onOtpReceived('1234')"), js);
    }

    @Test
    public void adjustTracksSessionEventsAndAttribution() throws Exception {
        AdjustServer server = AdjustServer.start();
        // The APK's channel JSON supplies the app token and the key-to-token map. For example, the
        // key AddCash maps to token lbc0ja.
        RuntimeEnvironment.getApplication().getApplicationInfo().sourceDir =
                Apk.withChannel("{\"channel\":\"3\",\"AppToken\":\"abcdefghijkl\",\"AddCash\":\"lbc0ja\"}").getPath();
        Phone phone = new Phone().start();
        // The attribution callback arrives asynchronously, so the test settles up to 100 times
        // until it shows up.
        for (int i = 0; i < 100 && js.isEmpty(); i++) phone.settle();
        String adid = (String) phone.js("AdjustHelper getAdid");
        // Attribution is passed as network|tracker|adid.
        assertEquals(Arrays.asList("cc.nativecb.onAdjustAttributionChanged('organic|Organic|" + adid + "')"), js);
        assertEquals("Organic", phone.js("AdjustHelper getTrackerName"));
        phone.js("AdjustHelper trackRevenueEventByKey \"AddCash\" \"100.5\" \"INR\" \"order-1\"");
        phone.js("AdjustHelper trackCommonEventByToken \"s3myxc\"");
        phone.js("AdjustHelper trackCommonEventByKey \"Registration\""); // not in this channel's tokens
        for (int i = 0; i < 100 && server.requests.size() < 3; i++) phone.settle();
        // Three requests in all: the first comes before the two events. Since the revenue event
        // and the token event are requests 1 and 2, the unknown key "Registration" sent nothing.
        assertEquals(3, server.requests.size());
        // The revenue event is sent under the token mapped from AddCash.
        assertTrue(server.requests.get(1), server.requests.get(1).matches("/event .*event_token=lbc0ja.*"));
        assertTrue(server.requests.get(1).contains("revenue=100.5"));
        assertTrue(server.requests.get(2).contains("event_token=s3myxc"));
        server.stop();
    }

    @Test
    public void razorpayCheckoutErrorReachesTheHelper() throws Exception {
        Phone phone = new Phone().start();
        // true selects test mode, with a test key.
        phone.js("RazorpayHelper initPay true \"rzp_test_key\"");
        phone.js("RazorpayHelper invokePay \"1000\" \"order_1\" \"Add Cash\"");
        assertTrue(last(phone.started).contains("com.razorpay.CheckoutActivity"));
        assertTrue(last(phone.started).contains("\"order_id\":\"order_1\""));
        // Backing out of checkout and confirming the cancel must log the error code and a
        // payment_error description.
        phone.act("back");
        phone.act("tap Cancel Payment");
        assertTrue(last(Phone.logs("RazorpayHelper")), last(Phone.logs("RazorpayHelper")).matches("Payment failed: \\d+ .*payment_error.*"));
    }

    @Test
    public void paytmOpensTheAppElseTheWebPage() throws Exception {
        Phone phone = new Phone().start();
        phone.js("PaytmHelper invokePaytm \"10.00\" \"tk1\" \"MID1\" \"O1\" \"https://example.com/cb\"");
        // Paytm is not installed, so the web page opens with the transaction keys as a query.
        assertTrue(last(phone.started).contains("WebViewActivity"));
        assertTrue(last(phone.started).contains("key_params=mid=MID1&txnToken=tk1&orderId=O1"));
        phone.act("back");
        // The install event takes a package name, a version and that package's activities.
        phone.act("install net.one97.paytm 9.1.0 net.one97.paytm.AJRRechargePaymentActivity");
        phone.js("PaytmHelper invokePaytm \"10.00\" \"tk2\" \"MID1\" \"O2\" \"https://example.com/cb\"");
        // With the app present, its activity is started for result with request code 10110.
        assertTrue(last(phone.started).contains("cmp=net.one97.paytm/") && last(phone.started).endsWith("for result 10110"));
        // Result code 0 is RESULT_CANCELED. The logged line joins the two extras: "cancelled" +
        // "TXN_FAILURE".
        phone.act("result 0 nativeSdkForMerchantMessage=cancelled response=TXN_FAILURE");
        assertEquals("cancelledTXN_FAILURE", last(Phone.logs("PaytmHelper")));
    }

    @Test
    public void dokyPayPicksTheAppsEntryByVersion() throws Exception {
        Phone phone = new Phone().start();
        phone.js("DokyPayHelper invokePaytm \"10.00\" \"tk\" \"MID1\" \"O1\"");
        assertTrue(last(phone.started).contains("WebViewActivity"));
        phone.act("back");
        // At version 8.5.9 the splash entry is used, and the amount "10.00" is passed as the
        // number 10.0.
        phone.act("install net.one97.paytm 8.5.9 net.one97.paytm.AJRJarvisSplash net.one97.paytm.AJRRechargePaymentActivity");
        phone.js("DokyPayHelper invokePaytm \"10.00\" \"tk\" \"MID1\" \"O1\"");
        assertTrue(last(phone.started), last(phone.started).contains("AJRJarvisSplash") && last(phone.started).contains("nativeSdkForMerchantAmount=10.0"));
        // From version 8.6.0 the recharge payment activity is started for result with request code
        // 10120.
        phone.act("install net.one97.paytm 8.6.0 net.one97.paytm.AJRJarvisSplash net.one97.paytm.AJRRechargePaymentActivity");
        phone.js("DokyPayHelper invokePaytm \"10.00\" \"tk\" \"MID1\" \"O1\"");
        assertTrue(last(phone.started).contains("AJRRechargePaymentActivity") && last(phone.started).endsWith("for result 10120"));
    }

    @Test
    public void cashfreePaymentsComeBackUnpaidAs9919() throws Exception {
        CashfreeServer server = CashfreeServer.start();
        Phone phone = new Phone().start();
        // true selects the test stage, with app id CF_APP.
        phone.js("CashFreeHelper initPay true \"CF_APP\"");
        phone.js("CashFreeHelper invokeOtherPay \"tk1\" \"CF1\" \"50.00\" \"9876543210\" \"a@b.in\" \"https://example.com/n\"");
        assertEquals("CANCELLED", server.orders.get("CF1").get("txStatus"));
        // The failure returns under request code 9919 with the order id and a FAILED status.
        assertTrue(Phone.logs("CashFreeHelper").containsAll(Arrays.asList("ReqCode : 9919", "orderId : CF1", "txStatus : FAILED")));
        phone.js("CashFreeHelper invokeUpiPay \"tk2\" \"CF2\" \"50.00\" \"9876543210\" \"a@b.in\" \"https://example.com/n\" \"me@upi\"");
        assertEquals("CANCELLED", server.orders.get("CF2").get("txStatus")); // no UPI app: the general screen
        // With a UPI app present, the payment still ends cancelled because the server does not
        // report it paid.
        phone.act("upiApp com.phonepe.app PhonePe");
        phone.js("CashFreeHelper invokeUpiPay \"tk3\" \"CF3\" \"50.00\" \"9876543210\" \"a@b.in\" \"https://example.com/n\" \"me@upi\"");
        assertEquals("CANCELLED", server.orders.get("CF3").get("txStatus"));
        server.stop();
    }
}
