/*
 * Enables or disables the bank account details fragment's pay button from an observed Boolean, and
 * dims the button while it is disabled.
 */
package com.payu.ui.view.fragments;

import android.view.View;

public final class AccountPayButtonObserver<T> implements androidx.lifecycle.Observer {

    public final BankAccountDetailsFragment fragment;

    @Override
    public void onChanged(Object obj) {
        BankAccountDetailsFragment bankAccountDetailsFragment = this.fragment;
        // Unboxing needs a non-null Boolean; true sets full opacity (1.0) and enables the button.
        if (((Boolean) obj).booleanValue()) {
            View view = bankAccountDetailsFragment.payButton;
            if (view != null) {
                view.setAlpha(1.0f);
            }
            if (view != null) {
                view.setEnabled(true);
                return;
            }
            return;
        }
        // False sets half opacity (0.5) and disables the button; a null payButton is skipped in
        // either branch.
        View view2 = bankAccountDetailsFragment.payButton;
        if (view2 != null) {
            view2.setAlpha(0.5f);
        }
        if (view2 != null) {
            view2.setEnabled(false);
        }
    }

    public AccountPayButtonObserver(BankAccountDetailsFragment bankAccountDetailsFragment) {
        this.fragment = bankAccountDetailsFragment;
    }
}
