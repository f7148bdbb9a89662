/*
 * Gives a callback-based wrapper over Android runtime permissions. `checkPermission` either
 * reports a grant at once, or stores the callback under the permission name and asks the system.
 * `onRequestPermissionsResult`, which the Activity must forward, then removes and calls that
 * callback. The shared map holds at most one callback per permission, so a second request for the
 * same permission before the answer replaces the first callback. Below Android M every permission
 * counts as granted.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

public class PermissionHelper {

    public static final int PERMISSION_REQUEST_CODE = 100011;
    private static final String TAG = PermissionHelper.class.getSimpleName();
    private static Context mCtx;
    /**
     * Pending callbacks keyed by permission name; each entry is removed when its result arrives,
     * so each is called at most once.
     */
    private static Map<String, PermissionResult> requesters = new HashMap<>();

    public static void checkPermission(final String permission, final PermissionResult result) {
        Log.i(TAG, "checkPermission " + permission + result);
        // Before `init`, the call does nothing and the callback is never invoked.
        if (mCtx == null) return;
        if (isGranted(permission)) {
            if (result != null) {
                result.onPermissionResult(permission, true);
            }
        } else {
            if (result != null) {
                // A null callback still triggers the system request, but nothing is stored to be
                // told of the result.
                requesters.put(permission, result);
            }
            requestPermission(permission);
        }
    }

    private static boolean checkSelfPermission(String permission) {
        return ContextCompat.checkSelfPermission(mCtx, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void init(Context ctx) {
        if (mCtx == null) {
            mCtx = ctx;
        }
    }

    public static boolean isGranted(final String permission) {
        // Before API 23 permissions are granted at install time, so the runtime check is skipped.
        return !isMarshmallow() || checkSelfPermission(permission);
    }

    private static boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        try {
            Log.i(TAG, "onRequestPermissionsResult");
            // All requests from this class share one code, so results are told apart by permission
            // name instead.
            if (requestCode == PERMISSION_REQUEST_CODE) {
                for (int index = 0; index < permissions.length; index++) {
                    final String permission = permissions[index];
                    Log.i(TAG, permission + grantResults[index]);
                    // Permissions with no stored callback, such as those requested with a null
                    // callback, are skipped.
                    if (requesters.containsKey(permission)) {
                        PermissionResult result = requesters.remove(permission);
                        if (result != null) {
                            result.onPermissionResult(permission, grantResults[index] == PackageManager.PERMISSION_GRANTED);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A malformed result, such as arrays of different lengths, is logged here instead of
            // reaching the Activity.
            e.printStackTrace();
        }
    }

    private static void requestPermission(String permission) {
        // Each request asks for exactly one permission, which keeps the name-keyed map one-to-one
        // with requests.
        ActivityCompat.requestPermissions((Activity) mCtx, new String[]{permission}, PERMISSION_REQUEST_CODE);
    }

    public interface PermissionResult {

        void onPermissionResult(String permission, boolean isGranted);
    }

}
