package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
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
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.belnoza.handler.BelnoZaDispatcher;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.Map;

/**
 * The device under Robolectric, as the start and the tests use it: it starts AppActivity, plays the
 * game's JS (js: one call a line, see Cocos2dxJavascriptJavaBridge) and the device's user (act:
 * "pickDate 2001 3 5", "wait 5" (seconds pass), "back", "tap Cancel Payment" (a shown text or an icon's description), "screen" (prints the texts shown), "permission grant|deny",
 * "type Card Number = 4111111111111111" (focuses the field with that hint, or the first after that label, and types key by key;
 * "type bank of" types into the field that has the focus),
 * "install pkg version [activity ...]", "upiApp pkg Label" (a UPI app), "sms text", "camera photo.png",
 * "download src name" (a file the game fetched into its writable path, "$files" in a call),
 * "result resultCode [data=uri] [key=value ...]" (the answer of the other app last started for a
 * result, or of a Play services picker; a Credential's extra key takes the picked id)). Activities of this app that are started are started as Android would, and their results
 * go back to their callers; every started intent is kept in started. Google Play comes with the device: its install referrer
 * service answers referrer (set it before start).
 */
public class Phone {
    /**
     * Every start the app made, in order: the intent, its extras if any, and "for result N" when
     * it was started with a request code.
     */
    final List<String> started = new ArrayList<>();
    boolean verbose;
    String referrer = "utm_source=google-play&utm_medium=organic";
    private final ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
    /**
     * This app's activities, top first, with AppActivity always at the bottom. requests holds the
     * request of each one above it, in the same order, so it is always one shorter.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<IntentForResult> requests = new ArrayDeque<>();
    /**
     * The last request for result made to another app, which "permission", "camera" and "result"
     * answer. It is null until one is made, so those acts fail before then.
     */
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
        // Each app gives its package, the action it handles and the MIME type it needs (null for
        // none). Its activity is the package plus ".Main", e.g. com.android.camera.Main.
        String[][] deviceApps = {{"android", Intent.ACTION_CHOOSER, null}, {"com.android.camera", MediaStore.ACTION_IMAGE_CAPTURE, null},
                {"com.android.gallery", Intent.ACTION_PICK, "image/*"}, {"org.robolectric.permissioncontroller", PackageManager.ACTION_REQUEST_PERMISSIONS, null},
                {"com.android.packageinstaller", Intent.ACTION_VIEW, "application/vnd.android.package-archive"},
                {"com.google.android.gms", "com.google.android.gms.auth.api.credentials.PICKER", null}};
        for (String[] app : deviceApps) {
            ComponentName component = new ComponentName(app[0], app[0] + ".Main");
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter(app[1], app[2]));
        }
        // Installed before AppActivity is set up, so the game finds it from its first frame.
        installPlayStore();
        // the device's Play services has no advertising-ID service: binding to it fails
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        // the game's task, as Android lists it while the game is in front
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), AppActivity.class);
        // settle updates this same task object, so the listed top follows the top activity.
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        stack.push(Robolectric.buildActivity(AppActivity.class).setup());
        return this;
    }

    Activity top() {
        // Never empty after start, since settle pops only while more than one activity is stacked.
        return stack.peek().get();
    }

    Object js(String line) throws Exception {
        // "$files" becomes the top activity's files folder, e.g. "$files/a.png" becomes "<files
        // folder>/a.png". settle then runs the starts and results the call caused before its value
        // is returned.
        Object result = Cocos2dxJavascriptJavaBridge.call(line.replace("$files", top().getFilesDir().getPath()));
        settle();
        return result;
    }

    void act(String line) throws Exception {
        // Words are split at single spaces. rest is the line after the first word, e.g. "tap
        // Cancel Payment" gives "Cancel Payment".
        String[] words = line.split(" ");
        String rest = line.substring(words[0].length()).trim();
        Activity top = top();
        switch (words[0]) {
            case "pickDate":
                DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
                // Months come 1-based, as a user reads them, while DatePicker counts from 0:
                // "pickDate 2001 3 5" sets 2001, 2, 5, the 5th of March.
                dialog.updateDate(Integer.parseInt(words[1]), Integer.parseInt(words[2]) - 1, Integer.parseInt(words[3]));
                dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
                break;
            case "wait":
                // Only the main looper's clock moves; background threads are not waited for.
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
                // the permission screen answers the request it was started for
                String[] permissions = outside.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                boolean grant = "grant".equals(words[1]);
                // Granted before the answer arrives, so a permission check made while handling it
                // sees the grant. A denial revokes nothing granted earlier.
                if (grant) shadowOf(top.getApplication()).grantPermissions(permissions);
                int[] results = new int[permissions.length];
                Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                shadowOf(top).receiveResult(outside.intent, Activity.RESULT_OK, new Intent()
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
                break;
            case "type":
                String[] field = rest.split(" = ", 2);
                // With " = ", the part before names the field and the part after is typed, so the
                // text may itself hold " = ". Without it, the whole rest goes to the focused view,
                // which must be an EditText.
                type(field.length == 2 ? field(field[0], top) : (EditText) root(top).findFocus(), field[field.length - 1]);
                break;
            case "download":
                // The source path is read from the working folder, and a second download under the
                // same name overwrites the first.
                Files.copy(Paths.get(words[1]), new File(top.getFilesDir(), words[2]).toPath(), StandardCopyOption.REPLACE_EXISTING);
                break;
            case "install":
                PackageInfo app = new PackageInfo();
                app.packageName = words[1];
                app.versionName = words[2];
                // Only the version name is set. Each further word is a full activity class name in
                // that package, with no intent filter, so only explicit intents reach it.
                shadowOf(top.getPackageManager()).installPackage(app);
                for (int i = 3; i < words.length; i++) {
                    shadowOf(top.getPackageManager()).addActivityIfNotPresent(new ComponentName(words[1], words[i]));
                }
                break;
            case "upiApp":
                // The label is everything after the package, so it may hold spaces.
                installUpiApp(top, words[1], rest.substring(words[1].length()).trim());
                break;
            case "sms":
                top.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                        .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                        .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, rest));
                break;
            case "camera":
                // The photo is written where the app asked, then the camera answers OK with no
                // data, as a camera given an output does.
                Uri output = outside.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                try (OutputStream out = top.getContentResolver().openOutputStream(output)) {
                    out.write(Files.readAllBytes(Paths.get(words[1])));
                }
                shadowOf(top).receiveResult(outside.intent, Activity.RESULT_OK, null);
                break;
            case "result":
                Intent data = new Intent();
                // Each word after the code is split at its first "=", so a value may hold "=" but
                // no space.
                for (int i = 2; i < words.length; i++) {
                    String[] pair = words[i].split("=", 2);
                    if (pair[0].equals("data")) data.setData(Uri.parse(pair[1]));
                    else if (pair[0].equals(Credential.EXTRA_KEY)) data.putExtra(pair[0], new Credential.Builder(pair[1]).build());
                    else data.putExtra(pair[0], pair[1]);
                }
                // The code is a number: -1 is RESULT_OK, 0 is RESULT_CANCELED.
                shadowOf(top).receiveResult(outside.intent, Integer.parseInt(words[1]), data);
                break;
            default:
                throw new IllegalArgumentException(words[0]);
        }
        // Every act, like every js call, ends only when the app is quiet.
        settle();
    }

    /** Google Play, with its install referrer service answering referrer. */
    private void installPlayStore() {
        PackageInfo play = new PackageInfo();
        play.packageName = "com.android.vending";
        play.versionCode = 84_000_000;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(play);
        ComponentName service = new ComponentName(play.packageName, "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForService(service,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        // referrer is read at each call, not when the service is installed.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(service), service,
                new IGetInstallReferrerService.Stub() {
                    @Override
                    public Bundle c(Bundle request) {
                        Bundle details = new Bundle();
                        details.putString("install_referrer", referrer);
                        return details;
                    }
                });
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
        // Messages only, in the order logged; the list is empty when nothing was logged under the
        // tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    private static IntentFilter filter(String action, String type) throws Exception {
        IntentFilter filter = new IntentFilter(action);
        // Android adds CATEGORY_DEFAULT to an implicit startActivity, so a filter without it would
        // never match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (type != null) filter.addDataType(type);
        return filter;
    }

    /** What is on top: the showing dialog's window, else the top activity's. */
    private static View root(Activity top) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog counts only while it shows; a dismissed one falls back to the
        // activity.
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : top.getWindow().getDecorView();
    }

    /** The texts shown on top: the dialog's, else the top activity's. */
    static List<String> screen(Activity top) {
        List<String> texts = new ArrayList<>();
        for (View view : shown(root(top), new ArrayList<>())) {
            // Empty texts are skipped. Fields count too, so typed text is listed.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    /** The shown views, in the order they are laid out. */
    private static List<View> shown(View view, List<View> views) {
        // A hidden view hides its whole subtree. Parents come before their children, as in the
        // layout.
        if (!view.isShown()) return views;
        views.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) shown(((ViewGroup) view).getChildAt(i), views);
        return views;
    }

    /** The shown field with this hint, else the first shown field after a text showing this label. */
    private static EditText field(String label, Activity top) {
        boolean labelled = false;
        for (View view : shown(root(top), new ArrayList<>())) {
            // labelled stays true once set. A hint matches any TextView, a field too, so that
            // field is found at once. A text matches only a view that is not a field, and the next
            // field after it in layout order is taken.
            labelled |= view instanceof TextView && (label.equals(String.valueOf(((TextView) view).getHint()))
                    || !(view instanceof EditText) && label.equals(((TextView) view).getText().toString()));
            if (labelled && view instanceof EditText) return (EditText) view;
        }
        throw new IllegalArgumentException("no field for " + label);
    }

    /** Focuses the field and types the text into it key by key, as the keyboard does. */
    private static void type(EditText field, String text) {
        field.requestFocus();
        // Keys go through an InputConnection as from a keyboard, one commit per character, so
        // listeners see each key.
        InputConnection keyboard = field.onCreateInputConnection(new EditorInfo());
        for (char key : text.toCharArray()) {
            keyboard.commitText(String.valueOf(key), 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a moment between keys
        }
    }

    /** Clicks the button or view showing this text or described by it (best exactly): in the dialog on top, else in the top activity. */
    private static void tap(String text, Activity top) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText takes every view whose text or description contains the text, ignoring
        // case.
        root(top).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        if (found.isEmpty()) throw new IllegalArgumentException("nothing shows " + text);
        View view = found.get(0);
        for (View each : found) {
            // The last exact text match wins; without one, the first view found is used.
            if (each instanceof TextView && ((TextView) each).getText().toString().equals(text)) view = each;
        }
        // A view inside a list row is clicked as that row, through performItemClick with its
        // position and id 0, so the list's item listener runs (a dialog's items, say).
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
        // Runs until ten rounds in a row saw no start or finish: at least 160 ms on the looper
        // clock and 300 ms of real time. The real sleep lets background threads post back.
        for (int quiet = 0; quiet < 10; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); // a frame passes: layout and drawing run
            Activity top = top();
            task.topActivity = top.getComponentName();
            // Plain starts come through here too, with requestCode -1. One start is taken per
            // round.
            IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
            if (next != null) {
                quiet = 0;
                Intent intent = next.intent;
                String line = intent + (intent.getExtras() == null ? "" : " " + intent.getExtras())
                        + (next.requestCode >= 0 ? " for result " + next.requestCode : "");
                started.add(line);
                if (verbose) System.out.println("started: " + line);
                // Activities of this app are built and set up with the intent, and their request
                // is kept for the result.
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
                // The finished activity's lifecycle ends first. Then the result code and data it
                // set go to the activity now on top.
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
