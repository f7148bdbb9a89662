/*
 * Sets the wallet fragment's phone field input type to each emitted Integer, replacing whatever
 * input type the field had before.
 */
package com.payu.ui.view.fragments;

import android.widget.EditText;

import androidx.lifecycle.Observer;

public final class InputTypeObserver<T> implements Observer<T> {
    public final WalletFragment owner;

    public InputTypeObserver(WalletFragment walletFragment) {
        this.owner = walletFragment;
    }

    @Override
    public final void onChanged(T t) {
        Integer num = (Integer) t;
        EditText editText = this.owner.phoneEditText;
        if (editText != null) {
            // The value must be non-null because it is unboxed.
            editText.setInputType(num);
        }
    }
}
