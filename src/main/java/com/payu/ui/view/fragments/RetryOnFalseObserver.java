/*
 * Resends the saved-cards screen's current selected index to its view model when the observed flag
 * turns false.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.ui.viewmodel.SavedCardsViewModel;

/**
 * PaymentSavedCardsFragment - Passes the selected index to the view model when set to false
 */
public final class RetryOnFalseObserver implements Observer<Boolean> {
    public final PaymentSavedCardsFragment owner;


    public RetryOnFalseObserver(PaymentSavedCardsFragment owner) {
        this.owner = owner;
    }


    @Override
    public final void onChanged(Boolean isReset) {

        PaymentSavedCardsFragment this$0 = this.owner;
        // True does nothing, and null throws on unboxing.
        if (!isReset) {
            SavedCardsViewModel savedCardsViewModel = this$0.savedCardsViewModel;
            if (savedCardsViewModel != null) {
                // selectedIndex is a boxed value read through intValue(), so it must be set before
                // a false value arrives.
                savedCardsViewModel.setSelectedIndex(this$0.selectedIndex.intValue());
            }
        }

    }
}
