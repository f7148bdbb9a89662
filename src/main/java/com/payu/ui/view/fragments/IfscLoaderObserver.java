/*
 * Shows the bank account screen's IFSC progress bar while the observed flag is true and removes it
 * from the layout when the flag is false.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

/**
 * BankAccountDetailsFragment - Controls loader visibility based on LiveData boolean
 */
public final class IfscLoaderObserver<T> implements Observer<Boolean> {
    public final BankAccountDetailsFragment owner;


    public IfscLoaderObserver(BankAccountDetailsFragment owner) {
        this.owner = owner;
    }


    @Override
    public final void onChanged(Boolean visible) {
        BankAccountDetailsFragment this$0 = this.owner;

        // A null value throws on unboxing. The false branch uses GONE, so the bar takes no space
        // while hidden rather than leaving a blank gap.
        if (visible) {
            ProgressBar ifscProgressBar = this$0.ifscProgressBar;
            if (ifscProgressBar != null) {
                ifscProgressBar.setVisibility(View.VISIBLE);
            }
        } else {
            ProgressBar ifscProgressBar = this$0.ifscProgressBar;
            if (ifscProgressBar != null) {
                ifscProgressBar.setVisibility(View.GONE);
            }
        }
    }
}
