/*
 * Writes each string emitted by LiveData into the payment fragment's search field, and skips the
 * write while that field is null. setText replaces whatever the user has typed.
 */
package com.payu.ui.view.fragments;

import android.widget.EditText;

import androidx.lifecycle.Observer;

public final class InputTextObserver implements Observer {
    public final PaymentFragment fragment;

    public InputTextObserver(PaymentFragment paymentFragment) {
        this.fragment = paymentFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        EditText searchEdit = this.fragment.searchEditText;
        if (searchEdit != null) {
            searchEdit.setText(str);
        }
    }
}
