/*
 * Drives the PhonePe payment screen from the merchant side. payingScreen installs the app, runs
 * the wrapper's availability check, starts a payment through the wrapper's module by reflection,
 * and builds the activity the merchant was asked to start. page then pulls the JavaScript
 * interface registered as PayU on that screen's WebView. Tests call the bridge methods as the page
 * would and check that the screen finishes and what UpiWrappersTest's shared callback heard. setUp
 * clears that static list and puts the callback on the SDK singleton, because both are shared with
 * UpiWrappersTest.
 */
package com.payu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.payu.phonepe.javascript.PaymentJsInterface;
import com.payu.upisdk.UpiSdkManager;
import com.payu.upisdk.wrapper.PhonePeOptionWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The PhonePe payment page's bridge, reached through the PhonePe wrapper's module. */
@RunWith(RobolectricTestRunner.class)
public class PhonePeBridgeTest {
    /**
     * A plain activity that starts the payment and receives the start-for-result intent.
     */
    Activity merchant;

    @Before
    public void setUp() {
        UpiWrappersTest.heard.clear();
        UpiSdkManager.SINGLETON.callback = UpiWrappersTest.callback;
        merchant = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Starts a PhonePe payment as the UPI SDK does and opens its payment screen. */
    private Activity payingScreen() throws Exception {
        // Installing the app first makes the check below report true, which adds "PHONEPE true" to
        // heard on each call.
        UpiWrappersTest.install("com.phonepe.app");
        PhonePeOptionWrapper phonePe = new PhonePeOptionWrapper();
        phonePe.checkAvailability(merchant, "hash", "gtKFFx", "gtKFFx:user1");
        // makePayment is looked up by reflection on the wrapper's module object, with the
        // parameter types Activity, String, Boolean and View; the post data names key, txnid and
        // amount.
        phonePe.wrapper.getClass().getMethod("makePayment", Activity.class, String.class, Boolean.class, View.class)
                .invoke(phonePe.wrapper, merchant, "key=gtKFFx&txnid=T200&amount=5.00", false, null);
        // The payment screen's class is taken from the started intent, so the test never has to
        // name that class.
        Intent started = shadowOf(merchant).getNextStartedActivityForResult().intent;
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup();
        return screen.get();
    }

    private static PaymentJsInterface page(Activity screen) {
        // The WebView is taken to be the first child of the content view.
        WebView webView = (WebView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        return (PaymentJsInterface) shadowOf(webView).getJavascriptInterface("PayU");
    }

    @Test
    public void pageOutcomesReachTheCallbackAndCloseTheScreen() throws Exception {
        Activity screen = payingScreen();
        page(screen).onPayuSuccess("{\"status\":\"success\"}");
        page(screen).onSuccess("merchant ok");
        shadowOf(Looper.getMainLooper()).idle();
        // After the PayU result and then the merchant result, the screen is finishing once the
        // main looper has run.
        assertTrue(screen.isFinishing());

        Activity second = payingScreen();
        page(second).onPayuFailure("{\"status\":\"failure\"}");
        page(second).onFailure("merchant failed");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.isFinishing());
        // Each payingScreen call adds its own availability entry, and each pair of page calls adds
        // one entry that joins the PayU and merchant strings with a | character.
        assertEquals(List.of("PHONEPE true", "success|{\"status\":\"success\"}|merchant ok",
                "PHONEPE true", "failure|{\"status\":\"failure\"}|merchant failed"), UpiWrappersTest.heard);
    }

    @Test
    public void cancelFromThePageReturnsItsResult() throws Exception {
        Activity screen = payingScreen();
        page(screen).onCancel("user closed");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        // Cancel does not reach the merchant callback. It ends the screen with RESULT_CANCELED and
        // puts the page's message in the result extra, so heard holds only the availability entry.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertEquals("user closed", shadowOf(screen).getResultIntent().getStringExtra("result"));
        assertEquals(List.of("PHONEPE true"), UpiWrappersTest.heard);
    }
}
