/*
 * Drives the UPI status poller against a local server. setUp fills the static paymentResponse with
 * a reference id, the server URL and a poll interval of 2, then wires the task's fields by hand.
 * The task is its own network listener, both handlers run on the main looper, and the verify
 * callback records strings of the form "verified result". Tests post verifyRunnable or
 * finishRunnable, then wait with UpiWrappersTest.waitFor, using the server's requests list and its
 * pay method to see what was sent and when the payment settles.
 */
package com.payu;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.socketverification.polling.SocketPollingTask;
import com.payu.socketverification.socket.SocketPaymentResponse;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.PayUServer;

/** UPI status polling against PayU's push service. */
@RunWith(RobolectricTestRunner.class)
public class SocketPollingTaskTest {
    /**
     * Filled from the callback and read by the test, hence a copy-on-write list.
     */
    final List<String> results = new CopyOnWriteArrayList<>();
    PayUServer payu;
    Activity activity;
    SocketPollingTask task;

    @Before
    public void setUp() throws Exception {
        payu = PayUServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // paymentResponse is static, so it is replaced in every setUp to keep values from an
        // earlier test out.
        SocketPollingTask.paymentResponse = new SocketPaymentResponse();
        SocketPollingTask.paymentResponse.setReferenceId("403993715524");
        SocketPollingTask.paymentResponse.setPushServiceUrl(payu.url());
        SocketPollingTask.paymentResponse.setUpiServicePollInterval("2");
        task = new SocketPollingTask();
        // The task handles its own network responses, the same path the last test calls directly.
        task.networkListener = task;
        task.verifyCallback = (verified, result) -> results.add(verified + " " + result);
        task.activity = activity;
        task.analytics = new PayUAnalytics(activity, payu.url() + "/merchant/postservice.php");
        task.transactionId = "T300";
        // One handler fills both roles, so the verify and finish runnables share the main looper's
        // queue.
        task.verifyHandler = task.finishHandler = new Handler(Looper.getMainLooper());
    }

    @After
    public void tearDown() {
        payu.stop();
    }

    @Test
    public void verifyPollsWhilePendingUntilPaid() throws Exception {
        task.verifyHandler.post(task.verifyRunnable);
        // The first verify finds the payment pending and schedules another after the interval.
        // waitFor advances the looper clock 100 ms per round, so the second request arrives
        // without real waiting.
        UpiWrappersTest.waitFor(() -> payu.requests.size() == 2);  // pending, polled again after the interval
        // The body carries the reference id as payuId, with force set to false.
        assertEquals("/upi/verify {\"payuId\":\"403993715524\",\"force\":false}", payu.requests.get(0));
        assertTrue(results.isEmpty());

        payu.pay("403993715524", "T300");
        UpiWrappersTest.waitFor(() -> !results.isEmpty());
        JSONObject response = new JSONObject(results.get(0).substring("true ".length()));
        assertEquals("success", response.getString("status"));
        assertEquals("T300", response.getString("txnid"));
        // A settled verify clears verifyHandler, so no more polls are posted; the screen stays
        // open here, unlike after a finish.
        assertNull(task.verifyHandler);  // polling stopped
        assertFalse(activity.isFinishing());
    }

    @Test
    public void finishReportsTheResultAndClosesTheScreen() throws Exception {
        // Queued 60 s ahead, beyond the 50 s of looper time waitFor can advance, so the only
        // request the server records is the finish.
        task.verifyHandler.postDelayed(task.verifyRunnable, 60000);
        payu.pay("403993715524", "T300");
        task.finishHandler.post(task.finishRunnable);
        UpiWrappersTest.waitFor(activity::isFinishing);
        assertEquals(1, payu.requests.size());
        assertTrue(payu.requests.get(0).startsWith("/upi/finish "));
        assertTrue(results.get(0).startsWith("true {\"status\":\"success\""));
        assertNull(task.verifyHandler);
    }

    @Test
    public void finishWhilePendingVerifiesOnAndAReplyThatIsNoJsonClosesTheScreen() throws Exception {
        task.finishHandler.post(task.finishRunnable);
        // A finish that finds the payment pending is followed by a verify, which is the second
        // request.
        UpiWrappersTest.waitFor(() -> payu.requests.size() == 2); // the finish was pending: a verify follows
        assertTrue(payu.requests.get(1).startsWith("/upi/verify "));
        payu.pay("403993715524", "T300");
        UpiWrappersTest.waitFor(() -> !results.isEmpty());
        assertTrue(results.get(0).startsWith("true {\"status\":\"success\""));

        // An HTML reply to FINISH cannot be parsed as JSON, yet with no event listener set the
        // task still finishes the activity.
        task.onPayuNetworkAsyncTaskResponse("<html>Bad gateway</html>", "FINISH"); // no event listener
        assertTrue(activity.isFinishing());
    }
}
