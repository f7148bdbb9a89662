/*
 * Fills a crash or event log model with device, OS, time and SDK details, then sends the model's
 * string form under a single "crashLog" field to the sdk-util-log endpoint through
 * NetworkClient.getInstance().
 */
package com.cashfree.pg.data.remote.api;

import android.os.Build;
import android.util.Log;

import com.cashfree.pg.data.model.CrashLogModel;
import com.cashfree.pg.data.remote.NetworkClient;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

public class CrashLogApi extends Api.BaseApi {
    public static final String TAG = "CFAnalyticsLogAPI";

    public enum LogType {
        CRASH,
        EVENT
    }

    public void sendCrashLog(CrashLogModel crashLogModel, LogType logType, String appStage, StringCallback viewCallback, ErrorCallback errorCallback) {
        String url = getBaseUrl(appStage) + (appStage.equals("TEST") ? "billpay/" : "") + "sdk-util-log?";
        // Failures while collecting details are logged and swallowed, so the log is still sent
        // with whatever fields were set before the failure.
        try {
            int osVersion = Build.VERSION.SDK_INT;
            String deviceName = Build.BRAND;
            String deviceModel = Build.MODEL;
            // The timestamp uses the device's default time zone and locale with the yyyy-MM-dd
            // HH:mm:ss pattern.
            String dateAndTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());
            String os_name = System.getProperty("os.name");
            String sdk_version = "1.7.15";
            crashLogModel.setOsVersion(Integer.toString(osVersion));
            crashLogModel.setDeviceName(deviceName);
            crashLogModel.setDeviceModel(deviceModel);
            crashLogModel.setDateTime(dateAndTime);
            crashLogModel.setOsName(os_name);
            crashLogModel.setSdkVersion(sdk_version);
        } catch (Exception e) {
            Log.d(TAG, "Exception occured while sending crash log. See Logcat for Details.");
            e.printStackTrace();
        }
        Log.d(TAG, "CrashLogs : " + crashLogModel.toString());
        HashMap<String, String> requestData = new HashMap<>();
        requestData.put("crashLog", crashLogModel.toString());
        NetworkClient.getInstance().sendRequest(url, new HashMap(), requestData, viewCallback, errorCallback);
    }
}
