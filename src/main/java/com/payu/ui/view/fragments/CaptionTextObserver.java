/*
 * Copies each observed caption string into the add-card screen's installment selection text, and
 * does nothing while that view is null.
 */
package com.payu.ui.view.fragments;

import android.widget.TextView;

import androidx.lifecycle.Observer;

/**
 * AddCardFragment - Updates installment text caption based on string observed
 */
public final class CaptionTextObserver implements Observer<String> {
    public final AddCardFragment owner;


    public CaptionTextObserver(AddCardFragment owner) {
        this.owner = owner;
    }


    @Override
    public final void onChanged(String captionText) {
        TextView selectInstallmentText = this.owner.selectInstallmentText;

        if (selectInstallmentText != null) {
            // No empty or null check is made, so the caption is replaced by whatever arrives.
            selectInstallmentText.setText(captionText);
        }
    }
}
