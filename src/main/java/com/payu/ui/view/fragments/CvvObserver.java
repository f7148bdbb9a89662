package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

public final class CvvObserver implements Observer {

    public final AddCardFragment fragment;

    public CvvObserver(AddCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object amount) {
        // Stores the posted value as defaultAmount. null clears it, and any other value must be a
        // Double.
        fragment.defaultAmount = amount == null ? null : (Double) amount;
    }

}
