package com.payu.ui.view.fragments;

import android.text.InputFilter;

import androidx.lifecycle.Observer;

public final class ExpiryObserver implements Observer {

    public final AddCardFragment fragment;

    public ExpiryObserver(AddCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object expiryLength) {
        // The posted value caps the CVV field's length. The filter limits new input only and does
        // not shorten existing text.
        if(fragment.cvvEdit != null)
            fragment.cvvEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter((Integer) expiryLength)});
    }

}
