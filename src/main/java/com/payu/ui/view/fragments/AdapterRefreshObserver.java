/*
 * Refreshes the payment fragment's card list adapter each time the observed Boolean is true.
 */
package com.payu.ui.view.fragments;

import com.payu.ui.model.adapters.CardListAdapter;

public final class AdapterRefreshObserver implements androidx.lifecycle.Observer {

    public final PaymentFragment fragment;

    @Override
    public void onChanged(Object obj) {
        PaymentFragment paymentFragment = this.fragment;
        // False is ignored, so only true calls refreshItems; a null adapter also skips it, and a
        // null value fails on unboxing.
        if (((Boolean) obj).booleanValue()) {
            CardListAdapter cardListAdapter = paymentFragment.cardListAdapter;
            if (cardListAdapter != null) {
                cardListAdapter.refreshItems();
            }
        }
    }

    public AdapterRefreshObserver(PaymentFragment paymentFragment) {
        this.fragment = paymentFragment;
    }
}
