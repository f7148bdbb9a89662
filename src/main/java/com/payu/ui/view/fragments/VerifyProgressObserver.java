/*
 * Shows the add-card screen's mobile-number progress bar while the observed Boolean is true and
 * removes it from layout (GONE) when it is false.
 */
package com.payu.ui.view.fragments;

import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

public final class VerifyProgressObserver implements Observer {
    public final AddCardFragment fragment;

    public VerifyProgressObserver(AddCardFragment addCardFragment) {
        this.fragment = addCardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null value throws on unboxing, and a null progress bar skips the step.
        if (((Boolean) obj).booleanValue()) {
            ProgressBar progressBar = this.fragment.mobileNumberProgress;
            if (progressBar != null) {
                progressBar.setVisibility(0);
            }
        } else {
            ProgressBar progressBar = this.fragment.mobileNumberProgress;
            if (progressBar != null) {
                progressBar.setVisibility(8);
            }
        }
    }
}
