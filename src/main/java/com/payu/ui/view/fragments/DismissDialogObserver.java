/*
 * Closes the saved-cards screen's delete-card bottom sheet when the observed flag turns true.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * PaymentSavedCardsFragment - Dismisses bottom sheet if boolean is true
 */
public final class DismissDialogObserver implements Observer<Boolean> {
    public final PaymentSavedCardsFragment owner;


    public DismissDialogObserver(PaymentSavedCardsFragment owner) {
        this.owner = owner;
    }


    @Override
    public final void onChanged(Boolean shouldDismiss) {
        PaymentSavedCardsFragment this$0 = this.owner;

        // A false value does nothing, so this never reopens the sheet, and a null value throws
        // when unboxed. While no sheet is held, a true value is ignored.
        if (shouldDismiss) {
            BottomSheetDialogFragment bottomSheet = this$0.deleteCardSheet;
            if (bottomSheet != null) {
                bottomSheet.dismiss();
            }
        }

    }
}
