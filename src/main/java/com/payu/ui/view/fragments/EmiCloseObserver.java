/*
 * Dismisses the add card fragment's emiTenureSheet bottom sheet when the observed Boolean is true.
 */
package com.payu.ui.view.fragments;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class EmiCloseObserver implements androidx.lifecycle.Observer {

    public final AddCardFragment fragment;

    @Override
    public void onChanged(Object obj) {
        AddCardFragment addCardFragment = this.fragment;
        // False does nothing, a null sheet is skipped, and a null value fails when unboxed.
        if (((Boolean) obj).booleanValue()) {
            BottomSheetDialogFragment bottomSheetDialogFragment = addCardFragment.emiTenureSheet;
            if (bottomSheetDialogFragment != null) {
                bottomSheetDialogFragment.dismiss();
            }
        }
    }

    public EmiCloseObserver(AddCardFragment addCardFragment) {
        this.fragment = addCardFragment;
    }
}
