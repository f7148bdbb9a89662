/*
 * Empties the add-card fragment's expiry field when LiveData emits true; false is ignored, and the
 * field keeps what was typed.
 */
package com.payu.ui.view.fragments;

import android.text.Editable;
import android.widget.EditText;

import androidx.lifecycle.Observer;

public final class EditTextClearObserver implements Observer {
    public final AddCardFragment fragment;

    public EditTextClearObserver(AddCardFragment addCardFragment) {
        this.fragment = addCardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            EditText expiryEdit = this.fragment.expiryEdit;
            if (expiryEdit != null) {
                // The null checks on the field and on its text let the event arrive before the
                // views exist without failing.
                Editable text = expiryEdit.getText();
                if (text != null) {
                    text.clear();
                }
            }
        }
    }
}
