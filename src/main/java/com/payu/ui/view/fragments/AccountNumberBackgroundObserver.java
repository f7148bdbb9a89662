/*
 * Applies each emitted Integer as the background drawable resource of the owning fragment's
 * account number layout, and does nothing while that layout is null.
 */
package com.payu.ui.view.fragments;

import android.widget.RelativeLayout;

public final class AccountNumberBackgroundObserver<T> implements androidx.lifecycle.Observer {
    public final BankAccountDetailsFragment owner;

    public AccountNumberBackgroundObserver(BankAccountDetailsFragment bankAccountDetailsFragment) {
        this.owner = bankAccountDetailsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The value must be non-null, because it is unboxed to an int resource id below.
        Integer background = (Integer) obj;
        RelativeLayout relativeLayout = this.owner.accountNumberLayout;
        if (relativeLayout != null) {
            relativeLayout.setBackgroundResource(background);
        }
    }
}
