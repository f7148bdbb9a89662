package com.payu.ui.view.fragments;

import android.widget.TextView;

import androidx.lifecycle.Observer;

/**
 * Writes the emitted string into the payment screen's title text.
 */
public final class ValueTextObserver implements Observer {
    public final PaymentFragment fragment;

    public ValueTextObserver(PaymentFragment paymentFragment) {
        this.fragment = paymentFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        TextView titleText = this.fragment.allBanksTitle;
        if (titleText != null) {
            titleText.setText(str);
        }
    }
}
