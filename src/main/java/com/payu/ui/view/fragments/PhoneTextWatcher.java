package com.payu.ui.view.fragments;

import android.text.Editable;
import android.text.TextWatcher;

/** Hands each change of the wallet screen's phone (or UPI ID) field to the fragment's view model. */
public final class PhoneTextWatcher implements TextWatcher {
    public final WalletFragment fragment;

    public PhoneTextWatcher(WalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, programmatic setText included. Edits made while the view model is
        // null are not sent.
        if (fragment.paymentViewModel != null)
            fragment.paymentViewModel.onTextChanged(s.toString());
    }
}
