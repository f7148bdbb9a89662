/*
 * Sets the width of the payment fragment's search container from each Integer that LiveData emits.
 */
package com.payu.ui.view.fragments;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

public final class WidthObserver implements Observer {
    public final PaymentFragment fragment;

    public WidthObserver(PaymentFragment paymentFragment) {
        this.fragment = paymentFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ViewGroup containerLayout = this.fragment.searchView;
        if (containerLayout != null) {
            // Writes into the existing params object; the value is in pixels, or a LayoutParams
            // constant such as MATCH_PARENT (-1).
            containerLayout.getLayoutParams().width = ((Integer) obj).intValue();
        }
    }
}
