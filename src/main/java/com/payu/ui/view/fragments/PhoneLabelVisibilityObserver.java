/*
 * Shows or hides the wallet fragment's phone label as a Boolean LiveData changes: true makes it
 * VISIBLE (0) and false makes it GONE (8).
 */
package com.payu.ui.view.fragments;

import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class PhoneLabelVisibilityObserver<T> implements Observer<T> {
    public final WalletFragment owner;

    public PhoneLabelVisibilityObserver(WalletFragment walletFragment) {
        this.owner = walletFragment;
    }

    @Override
    public final void onChanged(T t) {
        // The value must be a non-null Boolean because it is unboxed. While the label is not
        // bound, the change is ignored.
        if (((Boolean) t).booleanValue()) {
            TextView textView = this.owner.phoneLabelText;
            if (textView != null) {
                textView.setVisibility(0);
            }
        } else {
            TextView textView2 = this.owner.phoneLabelText;
            if (textView2 != null) {
                textView2.setVisibility(8);
            }
        }
    }
}
