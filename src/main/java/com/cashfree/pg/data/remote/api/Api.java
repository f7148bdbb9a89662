package com.cashfree.pg.data.remote.api;

import com.cashfree.pg.data.remote.NetworkClient;

import java.util.HashMap;
import java.util.Map;

public class Api {

    /**
     * What every Cashfree API call shares: the host of its stage and the client that sends it.
     */
    public static class BaseApi {
        /** The hosts for the TEST and PROD stages; each path is appended to them as is. */
        public static String testUrl = "https://test.cashfree.com/";
        /**
         * Both hosts are mutable static fields, so a change affects every later call.
         */
        public static String prodUrl = "https://api.cashfree.com/";

        public String getBaseUrl(String appStage) {
            // Any stage other than exactly TEST, including null, selects the production host.
            return "TEST".equals(appStage) ? testUrl : prodUrl;
        }

        public NetworkClient getClient() {
            return NetworkClient.getInstance();
        }

        /**
         * The order token authorises the call; a null token sends no token header.
         */
        public Map<String, String> getHeaders(String token) {
            Map<String, String> headers = new HashMap<>();
            if (token != null) {
                headers.put("x-order-token", token);
            }
            return headers;
        }
    }
}
