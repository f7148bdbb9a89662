/*
 * Limits the wallet fragment's phone field to the length given by each emitted Integer.
 */
package com.payu.ui.view.fragments;

import android.text.InputFilter;
import android.widget.EditText;

import androidx.lifecycle.Observer;

public final class LengthFilterObserver<T> implements Observer<T> {
    public final WalletFragment owner;

    public LengthFilterObserver(WalletFragment walletFragment) {
        this.owner = walletFragment;
    }

    @Override
    public final void onChanged(T t) {
        Integer num = (Integer) t;
        EditText editText = this.owner.phoneEditText;
        if (editText != null) {
            // setFilters replaces every existing input filter with this single one. For example, a
            // value of 10 limits input to 10 characters.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(num)});
        }
    }
}
