/*
 * Writes each observed string into the wallet screen's input field and then moves the cursor to
 * its end.
 */
package com.payu.ui.view.fragments;

import android.widget.EditText;

import androidx.lifecycle.Observer;

/**
 * WalletFragment - Updates edit text string and selection
 */
public final class EditTextSelectionObserver<T> implements Observer<String> {
    public final WalletFragment owner;


    public EditTextSelectionObserver(WalletFragment owner) {
        this.owner = owner;
    }


    @Override
    public final void onChanged(String observedString) {

        EditText inputEdit = this.owner.inputEdit;

        if (inputEdit != null) {
            inputEdit.setText(observedString);
        }
        // The field is read again after setText, and the cursor goes to the string's length, so
        // after "1234" it sits at 4. The value must be non-null for length() to be called.
        EditText inputEdit2 = this.owner.inputEdit;

        if (inputEdit2 != null) {
            inputEdit2.setSelection(observedString.length());
        }
    }
}
