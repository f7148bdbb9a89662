/*
 * Moves input focus to the payment fragment's search field each time the observed Boolean is true.
 */
package com.payu.ui.view.fragments;

import android.widget.EditText;

public final class FocusRequestObserver implements androidx.lifecycle.Observer {

    public final PaymentFragment fragment;

    @Override
    public void onChanged(Object obj) {
        // False is ignored, and a null search field skips the focus request.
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
