/*
 * Applies each emitted Integer as a drawable resource id to the background of the bank account
 * fragment's account number layout, replacing the previous background.
 */
package com.payu.ui.view.fragments;

import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

public final class AccountNumberLayoutBackgroundObserver<T> implements Observer<T> {
    public final BankAccountDetailsFragment owner;

    public AccountNumberLayoutBackgroundObserver(BankAccountDetailsFragment bankAccountDetailsFragment) {
        this.owner = bankAccountDetailsFragment;
    }

    @Override
    public final void onChanged(T t) {
        Integer num = (Integer) t;
        RelativeLayout relativeLayout = this.owner.accountNumberLayout;
        if (relativeLayout != null) {
            // The value must be non-null for unboxing, and it must name a drawable, because
            // setBackgroundResource resolves it from the view's resources.
            relativeLayout.setBackgroundResource(num.intValue());
        }
    }
}
