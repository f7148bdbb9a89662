/*
 * Immutable holder for one mobile number, created only through MobileDetailsBuilder and serialized
 * by toJson into a JSON object keyed "mobile".
 */
package com.payu.india.Model;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileDetails {
    private final String mobile;

    public JSONObject toJson() {
        JSONObject mobileDetailsJson = new JSONObject();
        try {
            // If no mobile was set, JSONObject.put with a null value removes the key, so toJson
            // returns an empty object.
            mobileDetailsJson.put("mobile", this.mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mobileDetailsJson;
    }

    private MobileDetails(MobileDetailsBuilder mobileDetailsBuilder) {
        this.mobile = mobileDetailsBuilder.mobile;
    }

    public static class MobileDetailsBuilder {
        private String mobile;

        public MobileDetailsBuilder setMobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public MobileDetails build() {
            return new MobileDetails(this);
        }
    }
}
