/*
 * Shows or hides the mobile number label and its input layout together from one Boolean: true
 * makes both VISIBLE (0), and false makes both GONE (8). Each view is null-checked on its own, so
 * one missing view does not stop the other from changing.
 */
package com.payu.ui.view.fragments;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class MobileNumberVisibilityObserver<T> implements Observer<T> {
    public final AddCardFragment owner;

    public MobileNumberVisibilityObserver(AddCardFragment addCardFragment) {
        this.owner = addCardFragment;
    }

    @Override
    public final void onChanged(T t) {
        if (((Boolean) t).booleanValue()) {
            TextView textView = this.owner.mobileNumberLabel;
            if (textView != null) {
                textView.setVisibility(0);
            }
            RelativeLayout relativeLayout = this.owner.mobileNumberLayout;
            if (relativeLayout != null) {
                relativeLayout.setVisibility(0);
                // The returns just end the true branch before the hiding code below.
                return;
            }
            return;
        }
        TextView textView2 = this.owner.mobileNumberLabel;
        if (textView2 != null) {
            textView2.setVisibility(8);
        }
        RelativeLayout relativeLayout2 = this.owner.mobileNumberLayout;
        if (relativeLayout2 != null) {
            relativeLayout2.setVisibility(8);
        }
    }
}
