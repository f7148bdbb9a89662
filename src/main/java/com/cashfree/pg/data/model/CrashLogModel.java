/*
 * Collects device and time fields through setters and renders them as one JSON object in
 * toString(), keyed by the field names. The class has no getters, so toString() is the only way
 * the values leave it.
 */
package com.cashfree.pg.data.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device and time facts sent with a crash log; toString() is the JSON that is sent.
 */
public class CrashLogModel {
    private String osVersion;
    private String deviceName;
    private String deviceModel;
    private String dateTime;
    private String osName;
    private String sdkVersion;

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    @Override
    public String toString() {
        try {
            // JSONObject.put with a null value removes the key. Fields that were never set are
            // therefore left out of the JSON rather than sent as null.
            return new JSONObject().put("osVersion", osVersion).put("deviceName", deviceName).put("deviceModel", deviceModel)
                    .put("dateTime", dateTime).put("osName", osName).put("sdkVersion", sdkVersion).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
