/*
 * Uses a drawable resource id from LiveData as the background of the bank-account fragment's
 * account-type row, and does nothing while that layout field is null.
 */
package com.payu.ui.view.fragments;

import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

public final class AccountTypeBackgroundObserver<T> implements Observer {
    public final BankAccountDetailsFragment fragment;

    public AccountTypeBackgroundObserver(BankAccountDetailsFragment bankAccountDetailsFragment) {
        this.fragment = bankAccountDetailsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Unboxing needs a non-null Integer; a null value would throw before the view is touched.
        Integer resource = (Integer) obj;
        RelativeLayout accountTypeLayout = this.fragment.accountTypeLayout;
        if (accountTypeLayout != null) {
            accountTypeLayout.setBackgroundResource(resource.intValue());
        }
    }
}
