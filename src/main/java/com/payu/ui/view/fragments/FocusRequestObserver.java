package com.payu.ui.view.fragments;

import android.widget.EditText;

/**
 * Only true moves focus to the search field; false does not clear existing focus.
 */
public final class FocusRequestObserver<T> implements androidx.lifecycle.r {

    public final PaymentFragment fragment;

    @Override
    public void a(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            EditText editText = this.fragment.searchEditText;
            if (editText != null) {
                editText.requestFocus();
            }
        }
    }

    public FocusRequestObserver(PaymentFragment paymentFragment) {
        this.fragment = paymentFragment;
    }
}
