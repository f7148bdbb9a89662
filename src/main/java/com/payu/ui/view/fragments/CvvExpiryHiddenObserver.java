/*
 * Hides the add-card screen's combined CVV and expiry row when the observed Boolean is true (GONE,
 * value 8) and shows it again when false (VISIBLE, value 0).
 */
package com.payu.ui.view.fragments;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

public final class CvvExpiryHiddenObserver implements Observer {
    public final AddCardFragment fragment;

    public CvvExpiryHiddenObserver(AddCardFragment addCardFragment) {
        this.fragment = addCardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            LinearLayout cvvExpiryLayout = this.fragment.cvvExpiryLayout;
            if (cvvExpiryLayout != null) {
                // GONE rather than INVISIBLE, so the row also gives up its space in the layout.
                cvvExpiryLayout.setVisibility(8);
            }
        } else {
            LinearLayout cvvExpiryLayout = this.fragment.cvvExpiryLayout;
            if (cvvExpiryLayout != null) {
                cvvExpiryLayout.setVisibility(0);
            }
        }
    }
}
