package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

/**
 * Keeps AddCardFragment.additionalCharge in step with the last amount posted.
 */
public final class AdditionalChargeObserver implements Observer {

    public final AddCardFragment fragment;

    public AdditionalChargeObserver(AddCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object amount) {
        // Stores the posted value as additionalCharge. null clears it, and any other value must be a
        // Double.
        fragment.additionalCharge = amount == null ? null : (Double) amount;
    }

}
