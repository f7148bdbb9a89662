/*
 * Shows or hides the bank-account fragment's account-number error label from a Boolean LiveData
 * value. The view field is read again on each change and skipped when it is null.
 */
package com.payu.ui.view.fragments;

import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class AccountNumberErrorObserver<T> implements Observer {
    public final BankAccountDetailsFragment fragment;

    public AccountNumberErrorObserver(BankAccountDetailsFragment bankAccountDetailsFragment) {
        this.fragment = bankAccountDetailsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // True gives View.VISIBLE (0) and false gives View.GONE (8), so a hidden label frees its
        // layout space.
        if (((Boolean) obj).booleanValue()) {
            TextView errorView = this.fragment.accountNumberErrorView;
            if (errorView != null) {
                errorView.setVisibility(0);
            }
        } else {
            TextView errorView = this.fragment.accountNumberErrorView;
            if (errorView != null) {
                errorView.setVisibility(8);
            }
        }
    }
}
