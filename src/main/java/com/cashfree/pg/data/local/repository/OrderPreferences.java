/*
 * Keeps string key-value state in one static map, so every instance reads and writes the same
 * entries. Each access locks on that map. save() copies the map into a private preferences file;
 * no method here reads that file back.
 */
package com.cashfree.pg.data.local.repository;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The state of the order being paid, shared by every instance in the process; save() writes it to
 * the app's preferences.
 */
public class OrderPreferences {
    private static final String NAME = "cf_order_preferences";
    private static final Map<String, String> values = new HashMap<>();

    public String getString(String key, String defaultValue) {
        synchronized (values) {
            // Checking containsKey rather than testing get for null means a key stored with a null
            // value returns null, not the default.
            return values.containsKey(key) ? values.get(key) : defaultValue;
        }
    }

    public void putString(String key, String value) {
        synchronized (values) {
            values.put(key, value);
        }
    }

    public void clear() {
        synchronized (values) {
            values.clear();
        }
    }

    public void save(Activity activity) {
        // Clearing the editor first wipes every stored key, so a key cleared from the map also
        // leaves the file. apply() then writes asynchronously.
        SharedPreferences.Editor editor = activity.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().clear();
        synchronized (values) {
            for (Map.Entry<String, String> value : values.entrySet()) {
                editor.putString(value.getKey(), value.getValue());
            }
        }
        editor.apply();
    }
}
