package com.payu.india.Model;

import org.json.JSONObject;

/**
 * The use case section of a PaymentRequest. The files set none of its fields yet, so it is sent
 * as an empty object.
 */
public class UseCase {

    public JSONObject toJson() {
        // A new empty object is returned on each call, so callers may change it.
        return new JSONObject();
    }
}
