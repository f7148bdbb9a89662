/*
 * Makes the checkout options fragment's summary title visible and sets its text to each string
 * from LiveData. Unlike MessageVisibilityObserver, it does this even for empty or null text. The
 * view field is read again for each step.
 */
package com.payu.ui.view.fragments;

import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class TextVisibilityObserver implements Observer {
    public final CheckoutPaymentOptionsFragment fragment;

    public TextVisibilityObserver(CheckoutPaymentOptionsFragment checkoutPaymentOptionsFragment) {
        this.fragment = checkoutPaymentOptionsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        TextView titleView = this.fragment.siSummaryTitle;
        if (titleView != null) {
            titleView.setVisibility(0);
        }
        titleView = this.fragment.siSummaryTitle;
        if (titleView != null) {
            titleView.setText(str);
        }
    }
}
