/*
 * Sets the mobile number label to each observed value cast to String, skipping the update while
 * the label view is null.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

public final class MobileNumberLabelObserver implements Observer {

    public final AddCardFragment fragment;

    public MobileNumberLabelObserver(AddCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object footer) {
        if(fragment.mobileNumberLabel != null)
            fragment.mobileNumberLabel.setText((String) footer);
    }

}
