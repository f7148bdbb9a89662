package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.belnoza.handler.BelnoZaDispatcher;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;

/**
 * The device under Robolectric, as the start and the tests use it: it starts AppActivity, plays the
 * game's JS (js: one call a line, see Cocos2dxJavascriptJavaBridge) and the device's user (act:
 * "pickDate 2001 3 5", "wait 5" (seconds pass), "back", "tap Cancel Payment" (a shown text), "screen" (prints the texts shown), "permission grant|deny",
 * "install pkg version [activity ...]", "upiApp pkg Label" (a UPI app), "sms text", "camera photo.png",
 * "result resultCode [data=uri] [key=value ...]" (the answer of the other app last started for a
 * result, or of a Play services picker; a Credential's extra key takes the picked id)). Activities of this app that are started are started as Android would, and their results
 * go back to their callers; every started intent is kept in started.
 */
public class Phone {
    final List<String> started = new ArrayList<>();
    boolean verbose;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<IntentForResult> requests = new ArrayDeque<>();
    private IntentForResult outside;

    Phone start() throws Exception {
        // a fresh process: the helpers hold no context, FileProvider no folders, the JS has heard nothing, no tap
        // was made and AsyncTask's queue is empty (a task that an earlier test left waiting would block it)
        for (Class<?> helper : new Class<?>[]{DeviceHelper.class, PermissionHelper.class, PhotoHelper.class, SmsHelper.class,
                RazorpayHelper.class, PaytmHelper.class, DokyPayHelper.class, CashFreeHelper.class, ByPayHelper.class}) {
            ReflectionHelpers.setStaticField(helper, "mCtx", null);
        }
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        Cocos2dxJavascriptJavaBridge.evaluated.clear();
        BelnoZaDispatcher.lastClickTime = 0;
        ReflectionHelpers.setStaticField(AsyncTask.class, "sDefaultExecutor",
                ReflectionHelpers.callConstructor(Class.forName("android.os.AsyncTask$SerialExecutor")));
        // install-time permissions, as Android grants them
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // an intent that no installed app handles fails; the device comes with these apps
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String[][] deviceApps = {{"android", Intent.ACTION_CHOOSER, null}, {"com.android.camera", MediaStore.ACTION_IMAGE_CAPTURE, null},
                {"com.android.gallery", Intent.ACTION_PICK, "image/*"}, {"org.robolectric.permissioncontroller", PackageManager.ACTION_REQUEST_PERMISSIONS, null},
                {"com.android.packageinstaller", Intent.ACTION_VIEW, "application/vnd.android.package-archive"},
                {"com.google.android.gms", "com.google.android.gms.auth.api.credentials.PICKER", null}};
        for (String[] app : deviceApps) {
            ComponentName component = new ComponentName(app[0], app[0] + ".Main");
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter(app[1], app[2]));
        }
        stack.push(Robolectric.buildActivity(AppActivity.class).setup());
        return this;
    }

    Activity top() {
        return stack.peek().get();
    }

    Object js(String line) throws Exception {
        Object result = Cocos2dxJavascriptJavaBridge.call(line);
        settle();
        return result;
    }

    void act(String line) throws Exception {
        String[] words = line.split(" ");
        String rest = line.substring(words[0].length()).trim();
        Activity top = top();
        switch (words[0]) {
            case "pickDate":
                DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
                dialog.updateDate(Integer.parseInt(words[1]), Integer.parseInt(words[2]) - 1, Integer.parseInt(words[3]));
                dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
                break;
            case "wait":
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(words[1])));
                break;
            case "back":
                top.onBackPressed();
                break;
            case "tap":
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a user takes a moment to tap
                tap(rest, top);
                break;
            case "screen":
                System.out.println("screen: " + screen(top));
                break;
            case "permission":
                String permission = shadowOf(top).getLastRequestedPermission().requestedPermissions[0];
                boolean grant = "grant".equals(words[1]);
                if (grant) shadowOf(top.getApplication()).grantPermissions(permission);
                top.onRequestPermissionsResult(shadowOf(top).getLastRequestedPermission().requestCode, new String[]{permission},
                        new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
                break;
            case "install":
                PackageInfo app = new PackageInfo();
                app.packageName = words[1];
                app.versionName = words[2];
                shadowOf(top.getPackageManager()).installPackage(app);
                for (int i = 3; i < words.length; i++) {
                    shadowOf(top.getPackageManager()).addActivityIfNotPresent(new ComponentName(words[1], words[i]));
                }
                break;
            case "upiApp":
                installUpiApp(top, words[1], rest.substring(words[1].length()).trim());
                break;
            case "sms":
                top.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                        .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                        .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, rest));
                break;
            case "camera":
                Uri output = outside.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                try (OutputStream out = top.getContentResolver().openOutputStream(output)) {
                    out.write(Files.readAllBytes(Paths.get(words[1])));
                }
                shadowOf(top).receiveResult(outside.intent, Activity.RESULT_OK, null);
                break;
            case "result":
                Intent data = new Intent();
                for (int i = 2; i < words.length; i++) {
                    String[] pair = words[i].split("=", 2);
                    if (pair[0].equals("data")) data.setData(Uri.parse(pair[1]));
                    else if (pair[0].equals(Credential.EXTRA_KEY)) data.putExtra(pair[0], new Credential.Builder(pair[1]).build());
                    else data.putExtra(pair[0], pair[1]);
                }
                shadowOf(top).receiveResult(outside.intent, Integer.parseInt(words[1]), data);
                break;
            default:
                throw new IllegalArgumentException(words[0]);
        }
        settle();
    }

    /** Installs an app that pays upi:// links. */
    public static void installUpiApp(Context context, String packageName, String label) throws Exception {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = packageName;
        app.applicationInfo.nonLocalizedLabel = label;
        shadowOf(context.getPackageManager()).installPackage(app);
        ComponentName pay = new ComponentName(packageName, packageName + ".Pay");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(pay);
        IntentFilter filter = filter(Intent.ACTION_VIEW, null);
        filter.addDataScheme("upi");
        filter.addDataAuthority("pay", null);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(pay, filter);
    }

    /** What the app logged under this tag. */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    private static IntentFilter filter(String action, String type) throws Exception {
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (type != null) filter.addDataType(type);
        return filter;
    }

    /** The texts shown on top: the dialog's, else the top activity's. */
    static List<String> screen(Activity top) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        collect(dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : top.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }

    /** Clicks the button or view showing this text (best exactly): in the dialog on top, else in the top activity. */
    private static void tap(String text, Activity top) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : top.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        if (found.isEmpty()) throw new IllegalArgumentException("nothing shows " + text);
        View view = found.get(0);
        for (View each : found) {
            if (each instanceof TextView && ((TextView) each).getText().toString().equals(text)) view = each;
        }
        for (View parent = view; parent.getParent() instanceof View; parent = (View) parent.getParent()) {
            if (parent.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent.getParent();
                list.performItemClick(parent, list.getPositionForView(parent), 0);
                return;
            }
        }
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /** Runs the main looper until the app is quiet, starting and finishing activities as Android would. */
    void settle() throws Exception {
        for (int quiet = 0; quiet < 10; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); // a frame passes: layout and drawing run
            Activity top = top();
            IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
            if (next != null) {
                quiet = 0;
                Intent intent = next.intent;
                String line = intent + (intent.getExtras() == null ? "" : " " + intent.getExtras())
                        + (next.requestCode >= 0 ? " for result " + next.requestCode : "");
                started.add(line);
                if (verbose) System.out.println("started: " + line);
                if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(top.getPackageName())) {
                    stack.push(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                            .asSubclass(Activity.class), intent).setup());
                    requests.push(next);
                } else if (next.requestCode >= 0) {
                    outside = next;
                }
            } else if (top.isFinishing() && stack.size() > 1) {
                quiet = 0;
                ActivityController<? extends Activity> done = stack.pop();
                IntentForResult request = requests.pop();
                done.pause().stop().destroy();
                if (request.requestCode >= 0) {
                    shadowOf(top()).receiveResult(request.intent, shadowOf(done.get()).getResultCode(),
                            shadowOf(done.get()).getResultIntent());
                }
            } else {
                quiet++;
                Thread.sleep(30);
            }
        }
    }
}
