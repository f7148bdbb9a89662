/*
 * Shows or hides the saved-cards fragment's manage-options layout from a Boolean LiveData value.
 * The field is read again on each change and skipped while it is null.
 */
package com.payu.ui.view.fragments;

import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

public final class ManageOptionsVisibilityObserver implements Observer {
    public final PaymentSavedCardsFragment fragment;

    public ManageOptionsVisibilityObserver(PaymentSavedCardsFragment paymentSavedCardsFragment) {
        this.fragment = paymentSavedCardsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // True maps to View.VISIBLE (0) and false to View.GONE (8), which removes the row from the
        // layout instead of leaving a blank gap.
        if (((Boolean) obj).booleanValue()) {
            RelativeLayout summaryLayout = this.fragment.manageOptionsLayout;
            if (summaryLayout != null) {
                summaryLayout.setVisibility(0);
            }
        } else {
            RelativeLayout summaryLayout = this.fragment.manageOptionsLayout;
            if (summaryLayout != null) {
                summaryLayout.setVisibility(8);
            }
        }
    }
}
