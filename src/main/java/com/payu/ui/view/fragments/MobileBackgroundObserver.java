/*
 * Uses each observed Integer as a drawable resource id and sets it as the mobile number layout's
 * background, so the emitter chooses the drawable itself.
 */
package com.payu.ui.view.fragments;

import android.widget.RelativeLayout;

public final class MobileBackgroundObserver implements androidx.lifecycle.Observer {

    public final AddCardFragment fragment;

    @Override
    public void onChanged(Object obj) {
        RelativeLayout relativeLayout = this.fragment.mobileNumberLayout;
        if (relativeLayout != null) {
            relativeLayout.setBackgroundResource(((Integer) obj).intValue());
        }
    }

    public MobileBackgroundObserver(AddCardFragment addCardFragment) {
        this.fragment = addCardFragment;
    }
}
