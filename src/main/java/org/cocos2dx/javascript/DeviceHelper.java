/*
 * Static bridge from the game's script layer to Android device and app services. init keeps one
 * Context that every method without a Context parameter reads, so init must run first, and the
 * methods that cast it to Activity or AppActivity need it to be the running activity. Work that
 * shows UI or touches the clipboard is moved to the main thread with runOnUiThread or a
 * main-Looper Handler. Answers that arrive later, the advertising ID and a picked date, are sent
 * back through RunJsHelper.RunJS instead of being returned. Other methods read identifiers,
 * telephony and network state and the stored install referrer, or launch intents for the store,
 * the installer, a web view and sharing.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.File;
import java.net.SocketException;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.cocos2dx.javascript.walle.WalleChannelReader;
import org.cocos2dx.javascript.webview.WebViewActivity;

public class DeviceHelper {
    private static final String TAG = "DeviceHelper";
    /**
     * Set only by init and only while still null, so the first context passed in is kept for the
     * life of the process.
     */
    private static Context mCtx;

    /**
     * Turns each byte into two upper-case hex digits, padding single-digit values with a zero; for
     * example bytes 0x0A and 0xFF give "0AFF", and a 20-byte SHA-1 digest gives 40 characters.
     */
    private static String bytesToHex(byte[] digest) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < digest.length; i++) {
            // Masking with 0xff turns a negative byte into 0..255, so -1 prints as "ff" rather
            // than the sign-extended "ffffffff".
            int temp = digest[i] & 0xff;
            String str = Integer.toHexString(temp);
            if (str.length() == 1) {
                stringBuilder.append("0");
            }
            stringBuilder.append(str);
        }
        // A fixed locale keeps the upper-casing independent of the device's default locale.
        return stringBuilder.toString().toUpperCase(Locale.CHINA);
    }

    /**
     * Needs mCtx to be an AppActivity; true requests landscape, false requests portrait.
     */
    public static void changeOrientationH(boolean value) {
        Activity act = (AppActivity) mCtx;

        if (value) {
            act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            Log.d("heng ping>>>>>", "SCREEN_ORIENTATION_LANDSCAPE: ");
        } else {
            act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Log.d("shu ping>>>>>", "SCREEN_ORIENTATION_LANDSCAPE: ");
        }
    }

    /**
     * Gives everyone read and traverse access to the parent folder and read access to the file
     * (ownerOnly is false), before installApk hands the file to another app. Each step catches
     * SecurityException on its own, so a failure on the folder still lets the file step run.
     */
    private static void chmodApk(String filePath) {
        Log.d("chmodApk", filePath);

        try {
            File folder = new File(getFolderPath(filePath));
            folder.setReadable(true, false);
            folder.setExecutable(true, false);
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        try {
            File file = new File(filePath);
            file.setReadable(true, false);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * The clipboard is set on the UI thread, with getPackageName as the clip label and the text as
     * plain text.
     */
    public static void copy(final String text) {
        AppActivity activity = (AppActivity) mCtx;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText(getPackageName(), text);
                cm.setPrimaryClip(mClipData);
            }
        });

    }

    /**
     * Returns an empty string instead of throwing, and getDeviceId skips empty parts.
     */
    private static String getAndroidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Looks up the application label resource through the stored context, and returns an empty
     * string before init.
     */
    public static String getAppName() {
        if (mCtx == null) {
            return "";
        }
        return mCtx.getString(mCtx.getApplicationInfo().labelRes);
    }

    /**
     * Parses the channel string read from the APK as an int, so "12" gives 12, and uses 1 when no
     * channel is found.
     */
    public static int getChannel() {
        String channel = WalleChannelReader.getChannel(mCtx);
        int channelNum = 1;
        if (channel != null) {
            channelNum = Integer.parseInt(channel);
        }
        return channelNum;
    }

    /**
     * Same as getChannel() but takes the context directly, so it works before init.
     */
    public static int getChannel(Context context) {
        String channel = WalleChannelReader.getChannel(context);
        int channelNum = 1;
        if (channel != null) {
            channelNum = Integer.parseInt(channel);
        }
        return channelNum;
    }


    /**
     * Joins the non-empty IMEI, Android ID, serial and derived UUID with "|", hashes the result
     * with SHA-1 and returns 40 hex characters. For example, with only an Android ID "abc" and a
     * UUID "u", the hashed input is "abc|u". If every part is empty, or hashing gives no bytes, a
     * random dashless UUID is returned instead, and that value differs on each call.
     */
    public static String getDeviceId() {
        StringBuilder sb = new StringBuilder();
        String imei = getIMEI(mCtx);
        String androidId = getAndroidId(mCtx);
        String serial = getSERIAL();
        String deviceUuid  = getDeviceUUID().replace("-", "");

        if (imei != null && imei.length() > 0) {
            sb.append(imei);
            sb.append("|");
        }
        if (androidId != null && androidId.length() > 0) {
            sb.append(androidId);
            sb.append("|");
        }
        if (serial != null && serial.length() > 0) {
            sb.append(serial);
            sb.append("|");
        }
        if (deviceUuid != null && deviceUuid.length() > 0) {
            sb.append(deviceUuid);
        }
        if (sb.length() > 0) {
            try {
                // On failure getHashByString returns an empty array, bytesToHex turns it into "",
                // and the length check then sends control to the random fallback.
                String temp = bytesToHex(getHashByString(sb.toString()));
                if (temp != null && temp.length() > 0) {
                    return temp;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Builds a digit string from a fixed prefix plus one digit per Build field, that field's
     * length mod 10 (a BOARD of length 7 adds "7"). It then makes a UUID whose high half is that
     * string's hashCode and whose low half is the serial's hashCode, each a sign-extended 32-bit
     * int.
     */
    private static String getDeviceUUID() {
        try {
            String dev = "3883756"
                    + Build.BOARD.length() % 10 + Build.BRAND.length() % 10
                    + Build.DEVICE.length() % 10 + Build.HARDWARE.length() % 10
                    + Build.ID.length() % 10 + Build.MODEL.length() % 10
                    + Build.PRODUCT.length() % 10 + Build.SERIAL.length() % 10;
            return new UUID(dev.hashCode(), Build.SERIAL.hashCode()).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns everything before the last slash, so "/a/b/x.apk" gives "/a/b"; a path with no slash
     * is returned unchanged.
     */
    private static String getFolderPath(String filePath) {
        int index = filePath.lastIndexOf("/");
        if (index != -1) {
            return filePath.substring(0, index);
        }
        return filePath;
    }

    /**
     * Every path answers with ON_GET_GAID on the main thread: an empty string before init or when
     * the lookup throws, otherwise the advertising ID. The lookup runs on a new thread because
     * getAdvertisingIdInfo blocks and may not be called on the main thread.
     */
    public static void getGaid() {
        if(mCtx == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    RunJsHelper.RunJS(RunJsHelper.ON_GET_GAID, "");
                }
            });
            return;
        }

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String gaid = AdvertisingIdClient.getAdvertisingIdInfo(mCtx).getId();
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            RunJsHelper.RunJS(RunJsHelper.ON_GET_GAID, gaid);
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            RunJsHelper.RunJS(RunJsHelper.ON_GET_GAID, "");
                        }
                    });
                }
            }
        });
        thread.start();
    }

    /**
     * Reads the value saved by setGpInstallReferrer from the "my_app_info" preferences; gives null
     * with no context or when nothing has been stored.
     */
    public static String getGpInstallReferrer(Context context) {
        if (context != null) {
            final SharedPreferences sp = context.getSharedPreferences("my_app_info", Context.MODE_PRIVATE);
            return sp.getString("referrer", null);
        }
        return null;
    }

    /**
     * SHA-1 over the UTF-8 bytes; any failure gives an empty array rather than an exception.
     */
    private static byte[] getHashByString(String stringInput) {
        try {
            MessageDigest instance = MessageDigest.getInstance("SHA1");
            instance.reset();
            instance.update(stringInput.getBytes("UTF-8"));
            return instance.digest();
        } catch (Exception exception) {
            return "".getBytes();
        }
    }

    /**
     * Any exception, such as a missing phone-state permission, is caught and gives an empty
     * string.
     */
    private static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Null before init; otherwise the MCC+MNC string of the registered network.
     */
    public static String getNetworkOperator() {
        if (mCtx == null) {
            return null;
        }
        TelephonyManager tm = (TelephonyManager) mCtx.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getNetworkOperator();
    }

    private static String getSERIAL() {
        try {
            return Build.SERIAL;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Null before init; otherwise the MCC+MNC string of the SIM's provider.
     */
    public static String getSimOperator() {
        if (mCtx == null) {
            return null;
        }
        TelephonyManager tm = (TelephonyManager) mCtx.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getSimOperator();
    }

    /**
     * Limits the intent to the Play Store package so the URL opens there and not in a browser.
     * Returns false when no activity in that package can handle it or when starting throws.
     * NEW_TASK lets a non-activity context start it.
     */
    public static boolean gotoGooglePlay(Context context, String url) {
        try {
            Intent googlePlayIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            googlePlayIntent.setPackage("com.android.vending");
            googlePlayIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (googlePlayIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(googlePlayIntent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * When several apps match with no default, the resolver's chooser belongs to package
     * "android", so true means a default handler is set. No app for the intent is no default.
     */
    public static boolean hasPreferredApplication(Intent intent) {
        // MATCH_DEFAULT_ONLY keeps only activities in the DEFAULT category, which is what an
        // implicit startActivity would consider.
        final ResolveInfo fallbackInfo = mCtx.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        final boolean result =  fallbackInfo != null && !"android".equals(fallbackInfo.activityInfo.packageName);
        return result;
    }

    /**
     * Only SIM_STATE_ABSENT and SIM_STATE_UNKNOWN count as no SIM. Any other state, including
     * PIN-locked or not-ready, counts as present.
     */
    public static boolean hasSimCard() {
        if (mCtx == null) {
            return false;
        }
        TelephonyManager telMgr = (TelephonyManager) mCtx.getSystemService(Context.TELEPHONY_SERVICE);
        boolean isSim;

        int simState = telMgr.getSimState();
        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT:
                isSim = false;
                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                isSim = false;
                break;
            default:
                isSim = true;
                break;
        }

        Log.d(TAG, isSim ? "has sim" : "has not sim");
        return isSim;
    }

    /**
     * Later calls are ignored once a context is stored, so the first caller decides which object
     * the Activity casts elsewhere see.
     */
    public static void init(Context context) {
        if (mCtx == null) {
            mCtx = context;
        }
    }


    /**
     * Returns quietly before init or for a null path. Otherwise it asks the package installer to
     * open the file through an ACTION_VIEW intent, and any exception is caught and logged.
     */
    public static void installApk(String filePath) {
        try {
            if (mCtx == null) {
                return;
            }

            if (filePath == null) {
                return;
            }

            chmodApk(filePath);

            File file = new File(filePath);
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri apkURI = FileProvider.getUriForFile(mCtx, mCtx.getPackageName() +".fileProvider", file);
                intent.setDataAndType(apkURI, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }

            mCtx.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getPackageInfo succeeds only for an installed package, so NameNotFoundException means false.
     * Any other exception, such as one from a missing context, also gives false.
     */
    public static boolean isAppInstalled(String packageName) {
        try {
            PackageManager pm = mCtx.getPackageManager();
            boolean installed = false;
            try {
                pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                installed = false;
            }
            return installed;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * getRunningTasks(1) asks only for the most recent task; true when its top activity belongs to
     * this app's package.
     */
    public static boolean isForeground() {
        Log.w(TAG, "isForeground");
        try {
            if (mCtx != null) {
                ActivityManager am = (ActivityManager) mCtx.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
                if (list != null && !list.isEmpty()) {
                    ComponentName cpn = list.get(0).topActivity;
                    return cpn.getPackageName().equals(mCtx.getPackageName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isRoot() {
        return CheckRootHelper.isDeviceRooted();
    }

    /**
     * True only when the SIM operator and the network operator are both non-empty and both begin
     * with 404, 405 or 406. Those are the first three digits of each MCC+MNC string, the country
     * code. For example "40445" with "405854" passes, but a SIM of "40445" on a network of
     * "310260" fails.
     */
    public static boolean isSimIndia() {
        if (mCtx == null) {
            return false;
        }
        TelephonyManager tm = (TelephonyManager) mCtx.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm.getSimOperator();
        String netOperator = tm.getNetworkOperator();
        
        Log.d(TAG, "operator:" + operator);
        Log.d(TAG, "netOperator:" + netOperator);

        boolean isIndia = false;
        if (!TextUtils.isEmpty(operator) && !TextUtils.isEmpty(netOperator)) {
            if ((operator.startsWith("404")
                    || operator.startsWith("405")
                    || operator.startsWith("406"))
                    && (netOperator.startsWith("404")
                    || netOperator.startsWith("405")
                    || netOperator.startsWith("406"))) {
                isIndia = true;
            }
        }
        String out = isIndia ? "is SimIndia" : "is not SimIndia";
        Log.d(TAG, out);

        return isIndia;
    }

    /**
     * Walks every network interface and returns true once iface contains "tun", "ppp" or "pptp".
     * iface starts empty, is updated only by interfaces that are up, and is tested after each
     * step. A SocketException while listing gives false.
     */
    public static boolean isVpn() {
        if (mCtx == null) {
            return false;
        }
        try {
            String iface = "";
            for (java.net.NetworkInterface intf : Collections.list(java.net.NetworkInterface.getNetworkInterfaces())) {
                if (intf.isUp()) iface = intf.getName();
                Log.d(TAG, "isVpn IFACE NAME: " + iface);
                if ( iface.contains("tun") || iface.contains("ppp") || iface.contains("pptp")) {
                    Log.d(TAG, "isVpn: true");
                    return true;
                }
            }
        } catch (SocketException e1) {
            e1.printStackTrace();
        }
        return false;
    }

    /**
     * Looks through up to 100 running tasks and brings to the front the first whose top activity
     * is in this app's package; false when none matches or a call throws.
     */
    public static boolean moveTaskToFront() {
        Log.w(TAG, "moveTaskToFront");
        try {
            if (mCtx != null) {
                ActivityManager am = (ActivityManager) mCtx.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
                if (list != null) {
                    for (ActivityManager.RunningTaskInfo info : list) {
                        ComponentName cpn = info.topActivity;
                        if (cpn.getPackageName().equals(mCtx.getPackageName())) {
                            am.moveTaskToFront(info.id, 0);
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Casts mCtx to Activity and passes url, title and the HTTP method to WebViewActivity in the
     * key_* extras. This overload fixes the method to "get" and sends no params.
     */
    public static void openURL(String url, String title) {
        Activity activity = (Activity) mCtx;
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("key_method", "get");
        intent.putExtra("key_url", url);
        intent.putExtra("key_title", title);
        activity.startActivity(intent);
    }

    /**
     * params is sent as one string; DokyPayHelper uses the method "post" with a form-encoded body
     * here.
     */
    public static void openURL(String url, String title, String method, String params) {
        Activity activity = (Activity) mCtx;
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("key_method", method);
        intent.putExtra("key_url", url);
        intent.putExtra("key_title", title);
        intent.putExtra("key_params", params);
        activity.startActivity(intent);
    }

    /**
     * Relaunches through the launch intent of a fixed package name; getLaunchIntentForPackage
     * returns null when that package has no launch activity, and then nothing is started.
     */
    public static void restartApp(Context context) {
        Log.w(TAG, "restartApp");
        if (context != null) {
            try {
                String pkgName = "com.linkrummy.gp";
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
                if (intent != null) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Written asynchronously with apply(); a null referrer removes the key, so the getter then
     * returns null.
     */
    public static void setGpInstallReferrer(Context context, String referrer) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences("my_app_info", Context.MODE_PRIVATE);
            sp.edit().putString("referrer", referrer).apply();
        }
    }

    /**
     * A null filter shares to any app. Otherwise the filter is a "|"-separated list, so "a|b"
     * becomes {"a","b"} and is passed to shareTextPartial.
     */
    public static void shareText(String title, String content, String filter) {
        AppActivity activity = (AppActivity) mCtx;
        if (filter == null) {
            ShareUtils.shareText(activity, title, content);
        } else {
            String[] partialNames = filter.split("\\|");
            ShareUtils.shareTextPartial(activity, title, content, partialNames);
        }
    }

    /**
     * The arguments are minimum and maximum ages in whole years, as decimal strings. The picker
     * opens at today minus minYears, which is also the latest date allowed, and the earliest date
     * is today minus maxYears. For example "18" and "60" allow dates from 60 to 18 years back on
     * today's month and day. A parse failure is caught, so no dialog opens and no answer is sent.
     */
    public static void showCalendar(final String minYearOld, final String maxYearOld) {
        if (mCtx == null) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int minYears = Integer.parseInt(minYearOld);
                    int maxYears = Integer.parseInt(maxYearOld);

                    Calendar cMaxDate = Calendar.getInstance();
                    cMaxDate.set(cMaxDate.get(Calendar.YEAR)-minYears, cMaxDate.get(Calendar.MONTH), cMaxDate.get(Calendar.DATE));
                    Calendar cMinDate = Calendar.getInstance();
                    cMinDate.set(cMinDate.get(Calendar.YEAR)-maxYears, cMinDate.get(Calendar.MONTH), cMinDate.get(Calendar.DATE));

                    DatePickerDialog datePickerDialog = new DatePickerDialog(mCtx, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // DatePicker months are zero-based, so one is added. Day and month are
                            // zero-padded into dd/MM/yyyy, so day 5 with month index 2 become "05"
                            // and "03".
                            month = month + 1;
                            String sDay = dayOfMonth > 9 ? String.valueOf(dayOfMonth) : ("0" + dayOfMonth);
                            String sMonth = month > 9 ? String.valueOf(month) : ("0" + month);
                            String date = sDay + "/" + sMonth + "/" + year;
                            RunJsHelper.RunJS(RunJsHelper.ON_PICK_DATE, date);
                        }
                    }, cMaxDate.get(Calendar.YEAR), cMaxDate.get(Calendar.MONTH), cMaxDate.get(Calendar.DATE));
                    // The limits are epoch milliseconds from the two Calendars, both of which keep
                    // the current time of day.
                    datePickerDialog.getDatePicker().setMaxDate(cMaxDate.getTime().getTime());
                    datePickerDialog.getDatePicker().setMinDate(cMinDate.getTime().getTime());
                    datePickerDialog.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Casts mCtx to Activity so the toast is shown from the UI thread.
     */
    public static void showText(final String text) {
        ((Activity) mCtx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mCtx, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Vibrates for 1000 ms through the stored context.
     */
    public static void vibrate() {
        final Vibrator vibrator = (Vibrator) mCtx.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(1000L);
    }

    /**
     * Fixed values, returned without asking the package manager.
     */
    public static String getVersionName() {
        return "8.0";
    }

    public static int getVersionCode() {
        return 8;
    }

    public static String getPackageName() {
        return "com.linkrummy.gp";
    }

    /**
     * Overload that uses the stored context; null before init.
     */
    public static String getGpInstallReferrer() {
        if (mCtx != null) {
            return getGpInstallReferrer(mCtx);
        }
        return null;
    }
}
