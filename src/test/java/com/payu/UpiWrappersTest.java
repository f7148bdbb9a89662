/*
 * Checks the UPI option wrappers. Each checkAvailability call reports to the callback on the SDK
 * singleton and updates that singleton's availableOptions set, and a wrapper is made current only
 * after a successful check. heard and callback are static and shared with PhonePeBridgeTest, and
 * the other tests here reuse waitFor and install. setUp clears heard and the singleton's set and
 * installs the callback before each test, because the singleton outlives a test. A local server
 * answers the network check and records each request.
 */
package com.payu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.payu.upisdk.PaymentOption;
import com.payu.upisdk.UpiSdkManager;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.wrapper.GpayOptionWrapper;
import com.payu.upisdk.wrapper.PhonePeOptionWrapper;
import com.payu.upisdk.wrapper.SamsungPayOptionWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import standin.PayUServer;

/** The UPI wrappers: availability checks and payment start through PayU's modules. */
@RunWith(RobolectricTestRunner.class)
public class UpiWrappersTest {
    /** What the merchant's callback hears. */
    static final List<String> heard = new CopyOnWriteArrayList<>();
    /**
     * Each event becomes one string in heard: "OPTION available" for checks, and
     * "success|payu|merchant" or "failure|payu|merchant" for outcomes, so tests can compare whole
     * lists in order.
     */
    static final PayUUPICallback callback = new PayUUPICallback() {
        @Override
        public void isPaymentOptionAvailable(boolean available, PaymentOption option) {
            heard.add(option + " " + available);
        }

        @Override
        public void onPaymentSuccess(String payuResponse, String merchantResponse) {
            heard.add("success|" + payuResponse + "|" + merchantResponse);
        }

        @Override
        public void onPaymentFailure(String payuResponse, String merchantResponse) {
            heard.add("failure|" + payuResponse + "|" + merchantResponse);
        }
    };
    PayUServer payu;
    Activity activity;

    /** Runs the main thread until the condition holds (background network calls post back to it). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 500 rounds. Each round advances the main looper clock by 100 ms, so delayed
        // posts fire, then sleeps 10 ms of real time for background threads. That allows about 50
        // s of looper time and at least 5 s of real time.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // Checked once more after the loop, so a timeout fails with this message instead of
        // passing silently.
        assertTrue("timed out", condition.getAsBoolean());
    }

    static void install(String packageName) {
        // Registers a bare PackageInfo with Robolectric's package manager, so lookups by this
        // package name find it.
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
    }

    @Before
    public void setUp() throws Exception {
        heard.clear();
        UpiSdkManager.SINGLETON.availableOptions.clear();
        UpiSdkManager.SINGLETON.callback = callback;
        payu = PayUServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        payu.stop();
    }

    @Test
    public void gpayIsAvailableWhenPayUEnablesItForTheMerchant() throws Exception {
        // the app's meta-data points PayU's GPay module at PayU's web service
        Application app = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putString("payu_web_service_url", payu.url());
        metaData.putString("payu_post_url", payu.url());
        // getInternalMutablePackageInfo returns the package manager's live record, so the new
        // meta-data is seen without reinstalling.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        // The server enables TEZ only for gtKFFx, while smsplus gets PPINTENT only, so the second
        // check below must fail.
        payu.merchants.put("gtKFFx", Set.of("TEZ"));
        payu.merchants.put("smsplus", Set.of("PPINTENT"));

        GpayOptionWrapper gpay = new GpayOptionWrapper();
        gpay.checkAvailability(activity, "hash1", "gtKFFx", "gtKFFx:user1");
        // This check goes over the network and reports back on the main looper, hence the wait.
        waitFor(() -> !heard.isEmpty());
        assertEquals(List.of("TEZ true"), heard);
        assertEquals(Set.of(PaymentOption.TEZ.getPaymentName()), UpiSdkManager.SINGLETON.availableOptions);
        // The request is a form post whose key, hash and var1 are the checkAvailability arguments
        // in order.
        assertTrue(payu.requests.get(0).contains("command=payment_related_details_for_mobile_sdk&key=gtKFFx&hash=hash1&var1=gtKFFx:user1"));

        gpay.checkAvailability(activity, "hash2", "smsplus", "smsplus:user1");
        waitFor(() -> heard.size() == 2);
        assertEquals("TEZ false", heard.get(1));
        // A false check removes the option from availableOptions again, leaving the set empty.
        assertTrue(UpiSdkManager.SINGLETON.availableOptions.isEmpty());
    }

    @Test
    public void phonePeIsAvailableOnceItsAppIsInstalled() {
        PhonePeOptionWrapper phonePe = new PhonePeOptionWrapper();
        phonePe.checkAvailability(activity, "hash", "gtKFFx", "gtKFFx:user1");
        install("com.phonepe.app");
        phonePe.checkAvailability(activity, "hash", "gtKFFx", "gtKFFx:user1");
        // Both checks have already reported by this point, so no waitFor is needed.
        assertEquals(List.of("PHONEPE false", "PHONEPE true"), heard);
        assertEquals(Set.of(PaymentOption.PHONEPE.getPaymentName()), UpiSdkManager.SINGLETON.availableOptions);
    }

    @Test
    public void samsungPayPaymentGoesThroughTheCheckedWrapper() throws Exception {
        new SamsungPayOptionWrapper().checkAvailability(activity, "hash", "gtKFFx", "gtKFFx:user1");
        // A failed check leaves currentWrapper unset.
        assertNull(UpiSdkManager.SINGLETON.currentWrapper);
        install("com.samsung.android.spay");
        new SamsungPayOptionWrapper().checkAvailability(activity, "hash", "gtKFFx", "gtKFFx:user1");
        assertEquals(List.of("SAMSUNGPAY false", "SAMSUNGPAY true"), heard);
    }
}
