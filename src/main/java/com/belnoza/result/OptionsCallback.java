/*
 * Receives a list of payment options once loadUpiOptions has loaded them.
 */
package com.belnoza.result;

import com.belnoza.model.PayOption;

import java.util.List;

public interface OptionsCallback {

    void onOptionsLoaded(List<PayOption> options);
}
