package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.ui.viewmodel.ActivityViewModel;

/**
 * Forwards each emitted GST, together with the owner's additional charge, to the activity view
 * model. Skipped when that view model is absent.
 */
public final class GstObserver<T> implements Observer<T> {
    public final AddCardFragment owner;

    public GstObserver(AddCardFragment addCardFragment) {
        this.owner = addCardFragment;
    }

    @Override
    public final void onChanged(T t) {
        Double gst = (Double) t;
        AddCardFragment addCardFragment = this.owner;
        ActivityViewModel activityViewModel = addCardFragment.activityViewModel;
        if (activityViewModel != null) {
            // additionalCharge is read at each emission, so the charges use its current value. The
            // last argument is always false here.
            activityViewModel.updateCharges(addCardFragment.additionalCharge, gst, false);
        }
    }
}
