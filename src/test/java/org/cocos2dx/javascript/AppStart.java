package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The start: Android (Robolectric) creates AppActivity, then the calls file (-Dcalls=...) plays the
 * game's JS, one call a line (see Cocos2dxJavascriptJavaBridge). Lines starting with "!" play the
 * device's user: "!pickDate 2001 3 5", "!back", "!permission grant|deny".
 * Activities of this app that a call starts are started as Android would; other intents are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        stack.push(Robolectric.buildActivity(AppActivity.class).setup());
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            if (line.startsWith("!")) {
                device(line.substring(1).split(" "));
            } else {
                System.out.println("= " + Cocos2dxJavascriptJavaBridge.call(line));
            }
            settle();
        }
    }

    private void device(String[] words) {
        Activity top = stack.peek().get();
        switch (words[0]) {
            case "pickDate":
                DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
                dialog.updateDate(Integer.parseInt(words[1]), Integer.parseInt(words[2]) - 1, Integer.parseInt(words[3]));
                dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
                break;
            case "back":
                top.onBackPressed();
                break;
            case "permission":
                String permission = shadowOf(top).getLastRequestedPermission().requestedPermissions[0];
                boolean grant = "grant".equals(words[1]);
                if (grant) shadowOf(top.getApplication()).grantPermissions(permission);
                top.onRequestPermissionsResult(shadowOf(top).getLastRequestedPermission().requestCode, new String[]{permission},
                        new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
                break;
            default:
                throw new IllegalArgumentException(words[0]);
        }
    }

    /** Runs the main looper until the app is quiet, starting and finishing activities as Android would. */
    private void settle() throws Exception {
        for (int quiet = 0; quiet < 10; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Activity top = stack.peek().get();
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next != null) {
                quiet = 0;
                String name = next.getComponent() == null ? null : next.getComponent().getClassName();
                System.out.println("started: " + next + (next.getExtras() == null ? "" : " " + next.getExtras()));
                if (name != null && next.getComponent().getPackageName().equals(top.getPackageName())) {
                    stack.push(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next).setup());
                }
            } else if (top.isFinishing() && stack.size() > 1) {
                quiet = 0;
                stack.pop().pause().stop().destroy();
            } else {
                quiet++;
                Thread.sleep(30);
            }
        }
    }
}
