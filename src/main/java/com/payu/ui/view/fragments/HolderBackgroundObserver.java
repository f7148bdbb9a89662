/*
 * Swaps the background of the bank account screen's account holder layout to the drawable resource
 * id it observes.
 */
package com.payu.ui.view.fragments;

import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

/**
 * BankAccountDetailsFragment - Changes RelativeLayout background based on resource ID
 */
public final class HolderBackgroundObserver<T> implements Observer<Integer> {
    public final BankAccountDetailsFragment owner;


    public HolderBackgroundObserver(BankAccountDetailsFragment owner) {
        this.owner = owner;
    }


    @Override
    public final void onChanged(Integer resId) {
        RelativeLayout accountHolderLayout = this.owner.accountHolderLayout;
        if (accountHolderLayout != null) {
            // The Integer is unboxed for setBackgroundResource, so a null id throws, and an id of
            // 0 removes the background.
            accountHolderLayout.setBackgroundResource(resId);
        }

    }
}
