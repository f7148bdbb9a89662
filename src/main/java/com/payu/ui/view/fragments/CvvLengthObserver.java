/*
 * Caps the CVV input at the observed length by replacing all its input filters with one
 * LengthFilter, so a value of 4 allows at most four characters.
 */
package com.payu.ui.view.fragments;

import android.text.InputFilter;

import androidx.lifecycle.Observer;

public final class CvvLengthObserver implements Observer {

    public final AddCardFragment fragment;

    public CvvLengthObserver(AddCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object maxLength) {
        if(fragment.cvvEdit != null)
            fragment.cvvEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter((Integer) maxLength)});
    }

}
