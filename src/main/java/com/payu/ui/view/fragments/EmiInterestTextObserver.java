/*
 * Writes each observed string into the EMI interest text view when it exists, with no filtering,
 * so empty and null values go to setText as they are.
 */
package com.payu.ui.view.fragments;

import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class EmiInterestTextObserver implements Observer {
    public final AddCardFragment fragment;

    public EmiInterestTextObserver(AddCardFragment addCardFragment) {
        this.fragment = addCardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        TextView interestText = this.fragment.emiInterestText;
        if (interestText != null) {
            interestText.setText(str);
        }
    }
}
