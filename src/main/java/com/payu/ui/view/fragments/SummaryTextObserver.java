/*
 * Copies each string from LiveData into the saved-cards fragment's savedCardText view, and does
 * nothing while that view field is null. A null string clears the text.
 */
package com.payu.ui.view.fragments;

import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class SummaryTextObserver implements Observer {
    public final PaymentSavedCardsFragment fragment;

    public SummaryTextObserver(PaymentSavedCardsFragment paymentSavedCardsFragment) {
        this.fragment = paymentSavedCardsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        TextView summaryText = this.fragment.savedCardText;
        if (summaryText != null) {
            summaryText.setText(str);
        }
    }
}
