/*
 * Shows the wallet screen's progress bar while the observed flag is true and hides it with GONE
 * when the flag is false.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

public final class ProgressVisibilityObserver<T> implements Observer<Boolean> {
    public final WalletFragment owner;


    public ProgressVisibilityObserver(WalletFragment owner) {
        this.owner = owner;
    }


    @Override
    public final void onChanged(Boolean visible) {
        WalletFragment this$0 = this.owner;

        // A null value throws on unboxing, and a null progress bar makes either value a no-op.
        if (visible) {
            ProgressBar progressBar = this$0.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        } else {
            ProgressBar progressBar = this$0.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }
}
