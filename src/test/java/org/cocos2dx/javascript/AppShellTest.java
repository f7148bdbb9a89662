/*
 * Robolectric tests of the native helpers the game calls, mostly DeviceHelper statics plus
 * PermissionHelper and the crash handler. Each test gets a new Phone from the @Before method and
 * uses its top activity as the AppActivity. Device state such as telephony, running tasks,
 * installed packages and build tags is arranged through Robolectric shadows before the helper
 * runs. Helpers that answer the game later are checked by settling the phone and reading the JS
 * strings recorded in Cocos2dxJavascriptJavaBridge.evaluated. User steps such as permission
 * dialogs or downloads go through Phone.act and Phone.js command strings.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import org.cocos2dx.javascript.webview.WebViewActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppShellTest {
    private Phone phone;
    private AppActivity app;

    /**
     * Settles the phone first so queued work and callbacks run, then returns every JS string the
     * bridge evaluated; tests compare the whole list, so one extra evaluation fails them.
     */
    private List<String> js() throws Exception {
        phone.settle();
        return Cocos2dxJavascriptJavaBridge.evaluated;
    }

    @Before
    public void startApp() throws Exception {
        phone = new Phone().start();
        // The cast relies on the first screen of a started Phone being AppActivity.
        app = (AppActivity) phone.top();
    }

    private TelephonyManager telephony() {
        // Read through the activity each time, so shadowOf changes the same service instance the
        // checks below use.
        return (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Test
    public void deviceIdIsFortyHexCharsAndStable() throws Exception {
        // Goes through the bridge's "Class method" string form, as the game does, and then calls
        // directly; both must give the same 40 uppercase hex characters.
        String id = (String) Cocos2dxJavascriptJavaBridge.call("DeviceHelper getDeviceId");
        assertTrue(id, id.matches("[0-9A-F]{40}"));
        assertEquals(id, DeviceHelper.getDeviceId());
    }

    @Test
    public void appFacts() {
        // Expected values are those of the app build under test.
        assertEquals("Game", DeviceHelper.getAppName());
        assertEquals("8.0", DeviceHelper.getVersionName());
        assertEquals(8, DeviceHelper.getVersionCode());
        assertEquals(app.getPackageName(), DeviceHelper.getPackageName());
    }

    @Test
    public void channelComesFromTheSigningBlockElseOne() throws Exception {
        // With the app's own sourceDir there is no channel in the signing block, so getChannel
        // falls back to 1. Pointing sourceDir at an APK whose signing block carries
        // {"channel":"7",...} makes it 7, and the other keys can be read as extra info.
        assertEquals(1, DeviceHelper.getChannel());
        app.getApplicationInfo().sourceDir = Apk.withChannel("{\"channel\":\"7\",\"AppToken\":\"abc\"}").getPath();
        assertEquals(7, DeviceHelper.getChannel());
        assertEquals("abc", org.cocos2dx.javascript.walle.WalleChannelReader.getChannelInfo(app).getExtraInfo().get("AppToken"));
    }

    @Test
    public void operatorsAndIndiaSim() {
        // With the SIM operator 40410 and the network operator 40545, isSimIndia is true. Changing
        // only the network operator to 31026 makes it false, so the network operator counts toward
        // the answer.
        shadowOf(telephony()).setSimOperator("40410");
        shadowOf(telephony()).setNetworkOperator("40545");
        assertEquals("40410", DeviceHelper.getSimOperator());
        assertEquals("40545", DeviceHelper.getNetworkOperator());
        assertTrue(DeviceHelper.isSimIndia());
        shadowOf(telephony()).setNetworkOperator("31026");
        assertFalse(DeviceHelper.isSimIndia());
    }

    @Test
    public void simPresence() {
        // Any state other than absent counts as having a SIM; PIN_REQUIRED is enough, so the
        // answer does not depend on the SIM being ready.
        shadowOf(telephony()).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertFalse(DeviceHelper.hasSimCard());
        shadowOf(telephony()).setSimState(TelephonyManager.SIM_STATE_PIN_REQUIRED);
        assertTrue(DeviceHelper.hasSimCard());
    }

    @Test
    public void vpnFollowsTheNetworkInterfaces() throws Exception {
        // The expected value is worked out from the host's real interfaces by the same rule: any
        // interface that is up and whose name contains tun or ppp. This lets the test pass on any
        // machine.
        boolean tunnel = false;
        for (java.net.NetworkInterface intf : java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces())) {
            tunnel |= intf.isUp() && intf.getName().matches(".*(tun|ppp).*");
        }
        assertEquals(tunnel, DeviceHelper.isVpn());
    }

    @Test
    public void rootByTestKeys() {
        // Without setup isRoot is false; setting only the build tags to test-keys makes it true.
        assertFalse(DeviceHelper.isRoot());
        ShadowBuild.setTags("test-keys");
        assertTrue(DeviceHelper.isRoot());
    }

    @Test
    public void foregroundAndMoveToFront() {
        // Right after start the app's own task is on top. Putting another package's task first in
        // the running-task list makes isForeground false, and moveTaskToFront still reports
        // success.
        assertTrue(DeviceHelper.isForeground());
        ActivityManager.RunningTaskInfo other = new ActivityManager.RunningTaskInfo();
        other.topActivity = new ComponentName("com.other", "com.other.Main");
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // Copied into an ArrayList so the other task can be put at index 0.
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>(am.getRunningTasks(100));
        tasks.add(0, other);
        shadowOf(am).setTasks(tasks);
        assertFalse(DeviceHelper.isForeground());
        assertTrue(DeviceHelper.moveTaskToFront());
    }

    @Test
    public void appInstalled() {
        // A package counts as installed only once the package manager knows it.
        assertFalse(DeviceHelper.isAppInstalled("net.one97.paytm"));
        assertFalse(DeviceHelper.hasPreferredApplication(new Intent("com.example.NO_APP"))); // no app, no default
        PackageInfo info = new PackageInfo();
        info.packageName = "net.one97.paytm";
        shadowOf(app.getPackageManager()).installPackage(info);
        assertTrue(DeviceHelper.isAppInstalled("net.one97.paytm"));
    }

    @Test
    public void installReferrerIsReadFromPlayAtStart() throws Exception {
        // A new phone is made so the referrer is in place before start; the Play referrer is read
        // during start, and settle lets its answer arrive.
        phone = new Phone();
        phone.referrer = "utm_source=invite&utm_medium=link";
        phone.start().settle();
        assertEquals("utm_source=invite&utm_medium=link", DeviceHelper.getGpInstallReferrer());
    }

    @Test
    public void gaidWithoutPlayServicesAnswersEmpty() throws Exception {
        // Even with no GAID available, JS still gets an answer: onGetGaid with an empty string.
        DeviceHelper.getGaid();
        assertEquals(Arrays.asList("cc.nativecb.onGetGaid('')"), js());
    }

    @Test
    public void copyToastVibrateOrientation() {
        DeviceHelper.copy("code 42");
        DeviceHelper.showText("Hello");
        DeviceHelper.vibrate();
        DeviceHelper.changeOrientationH(true);
        // Idling the main looper runs any work the four calls queued before the checks; vibrate is
        // expected to last 1000 ms.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("code 42", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
        assertEquals(1000L, shadowOf((android.os.Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, app.getRequestedOrientation());
        DeviceHelper.changeOrientationH(false);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, app.getRequestedOrientation());
    }

    @Test
    public void datePickerAnswersTheDateAndBadNumbersShowNothing() throws Exception {
        // A non-numeric first argument shows no dialog and throws nothing. With "18" the picker's
        // latest date lies more than 17 years back.
        DeviceHelper.showCalendar("x", "60");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        DeviceHelper.showCalendar("18", "60");
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // 17L keeps the sum in long: 17 * 365 * 24 * 3600 * 1000 = 536,112,000,000 ms, which would
        // overflow an int.
        assertTrue(dialog.getDatePicker().getMaxDate() < System.currentTimeMillis() - 17L * 365 * 24 * 3600 * 1000);
        // The picker's months start at zero, so month 2 is March; the answer is dd/MM/yyyy, giving
        // '05/03/2001'.
        dialog.updateDate(2001, 2, 5);
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertEquals(Arrays.asList("cc.nativecb.onPickDate('05/03/2001')"), js());
    }

    @Test
    public void shareTextToAllOrToFilteredApps() {
        // A null filter, and a filter no installed app matches, both give the plain chooser around
        // an ACTION_SEND with the text. Once an app from com.whatsapp resolves text/plain sends,
        // the filter picks its component as the target.
        DeviceHelper.shareText("Share", "Join me", null);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Join me", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        DeviceHelper.shareText("Share", "Join me", "whatsapp|telegram"); // no such app: the plain chooser
        chooser = shadowOf(app).getNextStartedActivity();
        assertEquals("Join me", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        ResolveInfo whatsapp = new ResolveInfo();
        whatsapp.activityInfo = new ActivityInfo();
        whatsapp.activityInfo.packageName = "com.whatsapp";
        whatsapp.activityInfo.name = "com.whatsapp.ContactPicker";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), whatsapp);
        DeviceHelper.shareText("Share", "Join me", "whatsapp|telegram");
        Intent target = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp.ContactPicker", target.getComponent().getClassName());
    }

    @Test
    public void openUrlInWebViewAndBackReportsClosed() throws Exception {
        // The two-argument openURL starts WebViewActivity, which loads the URL and shows the
        // title. Back finishes it, and after destroy the game gets onAddPayClosed('null').
        DeviceHelper.openURL("https://example.com/pay", "Pay");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<WebViewActivity> web = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        WebView view = web.get().findViewById(com.linkrummy.gp.R.id.webview);
        assertEquals("https://example.com/pay", shadowOf(view).getLastLoadedUrl());
        assertEquals("Pay", ((android.widget.TextView) web.get().findViewById(com.linkrummy.gp.R.id.tv_title)).getText().toString());
        web.get().onBackPressed();
        assertTrue(web.get().isFinishing());
        web.pause().stop().destroy();
        assertEquals(Arrays.asList("cc.nativecb.onAddPayClosed('null')"), js());
    }

    @Test
    public void openUrlByPostForm() {
        // With method "post" the URL and form body travel as extras, and the page is not opened
        // through loadUrl, so the shadow records no loaded URL.
        DeviceHelper.openURL("https://example.com/pay", "Pay", "post", "amount=10&order=7");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("post", intent.getStringExtra("key_method"));
        assertEquals("amount=10&order=7", intent.getStringExtra("key_params"));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView view = web.findViewById(com.linkrummy.gp.R.id.webview);
        assertNull(shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void installApkThroughFileProvider() throws Exception {
        // The download command puts update.apk in the app's files, which "$files" names.
        // installApk must give the package-archive type, a FileProvider content URI and a read
        // grant.
        phone.act("download calls/photo.png update.apk");
        phone.js("DeviceHelper installApk \"$files/update.apk\"");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertEquals("content://com.linkrummy.gp.fileProvider/files/update.apk", intent.getData().toString());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void eachPermissionRequestIsAnswered() throws Exception {
        // Every checkPermission call must answer exactly once. Storage denied in its dialog gives
        // false, camera granted gives true, and a second camera check answers true at once, with
        // no settle and no dialog. Answers are compared in order.
        List<String> answers = new ArrayList<>();
        PermissionHelper.PermissionResult result = (permission, granted) -> answers.add(permission + "=" + granted);
        assertFalse(PermissionHelper.isGranted(Manifest.permission.CAMERA));
        PermissionHelper.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, result);
        phone.settle();
        phone.act("permission deny");
        PermissionHelper.checkPermission(Manifest.permission.CAMERA, result);
        phone.settle();
        phone.act("permission grant");
        PermissionHelper.checkPermission(Manifest.permission.CAMERA, result);
        assertEquals(Arrays.asList("android.permission.READ_EXTERNAL_STORAGE=false", "android.permission.CAMERA=true",
                "android.permission.CAMERA=true"), answers);
    }

    @Test
    public void crashOnAWorkerThreadIsLoggedAndRestartsTheApp() throws Exception {
        // An uncaught exception on a non-main thread is logged under CrashHandler with the
        // thread's name, and AppActivity is started again.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom");
        }, "worker");
        worker.start();
        worker.join();
        assertEquals(Arrays.asList("uncaught exception in worker"), Phone.logs("CrashHandler"));
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid())); // the failed process ends
    }
}
