/*
 * Opens the bank-account fragment's bottom sheet for each Integer the LiveData emits, passing it
 * to the fragment's static showBottomSheet helper with a fixed fragment tag.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

public final class AccountTypeSheetObserver<T> implements Observer {
    public final BankAccountDetailsFragment fragment;

    public AccountTypeSheetObserver(BankAccountDetailsFragment bankAccountDetailsFragment) {
        this.fragment = bankAccountDetailsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BankAccountDetailsFragment.showBottomSheet(this.fragment, ((Integer) obj).intValue(), "AccountType_Bottom_Sheet_Tag");
    }
}
