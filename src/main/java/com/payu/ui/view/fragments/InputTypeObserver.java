package com.payu.ui.view.fragments;

import android.widget.EditText;

import androidx.lifecycle.Observer;

/**
 * Applies each emitted Integer as the phone field's input type, replacing the previous type
 * outright.
 */
public final class InputTypeObserver<T> implements Observer<T> {
    public final BaseCheckoutFragment owner;

    public InputTypeObserver(BaseCheckoutFragment baseCheckoutFragment) {
        this.owner = baseCheckoutFragment;
    }

    @Override
    public final void onChanged(T t) {
        Integer num = (Integer) t;
        EditText editText = this.owner.phoneEditText;
        if (editText != null) {
            editText.setInputType(num);
        }
    }
}
