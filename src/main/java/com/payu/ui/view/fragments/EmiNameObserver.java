/*
 * Copies each observed string unchanged into the footer's EMI name view when that view exists;
 * unlike the new-card title observer, it also applies null and empty values.
 */
package com.payu.ui.view.fragments;

import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class EmiNameObserver implements Observer {
    public final AddCardFragment fragment;

    public EmiNameObserver(AddCardFragment addCardFragment) {
        this.fragment = addCardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        TextView footerEmiName = this.fragment.footerEmiName;
        if (footerEmiName != null) {
            footerEmiName.setText(str);
        }
    }
}
