/*
 * Shows or hides the mobile number error text from a nullable string. Null hides it with GONE (8);
 * any non-null value, empty included, makes it VISIBLE (0) and puts that value in it.
 */
package com.payu.ui.view.fragments;

import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class MobileNumberErrorObserver implements Observer {
    public final AddCardFragment fragment;

    public MobileNumberErrorObserver(AddCardFragment addCardFragment) {
        this.fragment = addCardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        // Only null clears the error; an empty string still shows a blank error view.
        if (str == null) {
            TextView errorView = this.fragment.mobileNumberError;
            if (errorView != null) {
                errorView.setVisibility(8);
            }
        } else {
            TextView errorView = this.fragment.mobileNumberError;
            if (errorView != null) {
                errorView.setVisibility(0);
            }
            errorView = this.fragment.mobileNumberError;
            if (errorView != null) {
                errorView.setText(str);
            }
        }
    }
}
