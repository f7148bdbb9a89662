/*
 * Opens a bottom sheet on the bank account fragment for each emitted Integer, passing the number
 * to showBottomSheet with a fixed tag.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

public final class VerificationModeSheetObserver<T> implements Observer<T> {
    public final BankAccountDetailsFragment owner;

    public VerificationModeSheetObserver(BankAccountDetailsFragment bankAccountDetailsFragment) {
        this.owner = bankAccountDetailsFragment;
    }

    @Override
    public final void onChanged(T t) {
        Integer num = (Integer) t;
        BankAccountDetailsFragment bankAccountDetailsFragment = this.owner;
        // The value must be non-null because it is unboxed. Every change opens the sheet again.
        BankAccountDetailsFragment.showBottomSheet(bankAccountDetailsFragment, num.intValue(), "VerificationMode_Bottom_Sheet_Tag");
    }
}
