/*
 * Sets the payment fragment's all-banks title to each string emitted by LiveData, and does nothing
 * while that view field is null.
 */
package com.payu.ui.view.fragments;

import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class TitleTextObserver implements Observer {
    public final PaymentFragment fragment;

    public TitleTextObserver(PaymentFragment paymentFragment) {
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
