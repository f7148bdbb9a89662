/*
 * Dismisses the bank account screen's bottom sheet once the observed flag becomes true.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * BankAccountDetailsFragment - Dismisses bottom sheet when boolean is set to true
 */
public final class DismissSheetObserver<T> implements Observer<Boolean> {
    public final BankAccountDetailsFragment owner;


    public DismissSheetObserver(BankAccountDetailsFragment owner) {
        this.owner = owner;
    }


    @Override
    public final void onChanged(Boolean shouldDismiss) {
        BankAccountDetailsFragment this$0 = this.owner;
        // Only true acts: false leaves the sheet as it is and null throws on unboxing. The null
        // check on the sheet lets the flag arrive before any sheet exists.
        if (shouldDismiss) {
            BottomSheetDialogFragment bottomSheet = this$0.bottomSheet;
            if (bottomSheet != null) {
                bottomSheet.dismiss();
            }
        }

    }
}
