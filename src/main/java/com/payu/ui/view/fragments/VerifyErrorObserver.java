/*
 * Shows the add-card screen's verification error from an observed string: a non-empty message
 * makes the error layout visible and puts the message in its text, while null or empty hides the
 * layout.
 */
package com.payu.ui.view.fragments;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class VerifyErrorObserver implements Observer {
    public final AddCardFragment fragment;

    public VerifyErrorObserver(AddCardFragment addCardFragment) {
        this.fragment = addCardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        // Hiding leaves the old message in the text view, and the next non-empty value replaces
        // it.
        if ((str != null ? str.length() : 0) == 0) {
            RelativeLayout errorLayout = this.fragment.verifyErrorLayout;
            if (errorLayout != null) {
                errorLayout.setVisibility(8);
            }
        } else {
            RelativeLayout errorLayout = this.fragment.verifyErrorLayout;
            if (errorLayout != null) {
                errorLayout.setVisibility(0);
            }
            TextView errorText = this.fragment.verifyErrorText;
            if (errorText != null) {
                errorText.setText(str);
            }
        }
    }
}
