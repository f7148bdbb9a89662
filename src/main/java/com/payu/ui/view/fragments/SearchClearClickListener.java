/*
 * Handles a tap on the payment fragment's search clear control by logging a "Search Cleared" event
 * and resetting the search state held in SearchViewModel.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import com.payu.ui.viewmodel.SearchViewModel;

public final class SearchClearClickListener implements View.OnClickListener {
    public final PaymentFragment fragment;

    @Override
    public final void onClick(View view) {
        PaymentFragment.trackPaymentEvent(this.fragment, "Search Cleared");
        SearchViewModel searchViewModel = this.fragment.bankListViewModel;
        if (searchViewModel != null) {
            // Empties the search text, requests an adapter refresh with true and hides the image
            // with false; the event is still tracked when the view model is null.
            searchViewModel.inputText.setValue("");
            searchViewModel.adapterRefresh.setValue(Boolean.TRUE);
            searchViewModel.imageVisibility.setValue(Boolean.FALSE);
        }
    }

    public SearchClearClickListener(PaymentFragment paymentFragment) {
        this.fragment = paymentFragment;
    }
}
