/*
 * Sets the wallet screen's label text to each observed string, and skips the update while the
 * label view is null.
 */
package com.payu.ui.view.fragments;

import android.widget.TextView;

import androidx.lifecycle.Observer;

/**
 * WalletFragment - Updates label view text based on LiveData string
 */
public final class LabelTextObserver<T> implements Observer<String> {
    public final WalletFragment owner;


    public LabelTextObserver(WalletFragment owner) {
        this.owner = owner;
    }


    @Override
    public final void onChanged(String labelText) {
        TextView labelView = this.owner.labelView;

        if (labelView != null) {
            // Null and empty strings are written as they arrive, with no filtering.
            labelView.setText(labelText);
        }
    }
}
