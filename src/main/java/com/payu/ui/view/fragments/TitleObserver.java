package com.payu.ui.view.fragments;

import android.widget.TextView;

import androidx.lifecycle.Observer;

/**
 * Sets the checkout title text; a null value clears it, and a missing view is ignored.
 */
public final class TitleObserver<T> implements Observer {
    public final BaseCheckoutFragment fragment;

    public TitleObserver(BaseCheckoutFragment baseCheckoutFragment) {
        this.fragment = baseCheckoutFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        TextView titleView = this.fragment.titleView;
        if (titleView != null) {
            titleView.setText(str);
        }
    }
}
