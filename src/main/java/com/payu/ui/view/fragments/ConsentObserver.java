package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.ui.viewmodel.ActivityViewModel;

/**
 * Forwards each emitted amount, together with the owner's default amount, to the activity view
 * model. Skipped when that view model is absent.
 */
public final class ConsentObserver<T> implements Observer<T> {
    public final AddCardFragment owner;

    public ConsentObserver(AddCardFragment addCardFragment) {
        this.owner = addCardFragment;
    }

    @Override
    public final void onChanged(T t) {
        Double amount = (Double) t;
        AddCardFragment addCardFragment = this.owner;
        ActivityViewModel activityViewModel = addCardFragment.activityViewModel;
        if (activityViewModel != null) {
            activityViewModel.updateCharges(addCardFragment.defaultAmount, amount, false);
        }
    }
}
