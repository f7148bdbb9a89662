/*
 * Writes each emitted String into the bank account fragment's verification mode field, replacing
 * its text.
 */
package com.payu.ui.view.fragments;

import android.widget.EditText;

import androidx.lifecycle.Observer;

public final class VerificationModeTextObserver<T> implements Observer<T> {
    public final BankAccountDetailsFragment owner;

    public VerificationModeTextObserver(BankAccountDetailsFragment bankAccountDetailsFragment) {
        this.owner = bankAccountDetailsFragment;
    }

    @Override
    public final void onChanged(T t) {
        String str = (String) t;
        EditText editText = this.owner.verificationModeField;
        // The change is skipped while the field is not bound. A null value leaves the field empty.
        if (editText != null) {
            editText.setText(str);
        }
    }
}
