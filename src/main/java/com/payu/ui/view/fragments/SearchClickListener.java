/*
 * Handles a tap on the payment fragment's search control. It logs a "Search" event, then sets five
 * LiveData values on the fragment's SearchViewModel.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import com.payu.ui.viewmodel.SearchViewModel;

public final class SearchClickListener implements View.OnClickListener {
    public final PaymentFragment owner;

    public SearchClickListener(PaymentFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        PaymentFragment.trackPaymentEvent(this.owner, "Search");
        SearchViewModel searchViewModel = this.owner.bankListViewModel;
        if (searchViewModel != null) {
            // setValue delivers to active observers straight away on the main thread, where clicks
            // arrive. focusRequest is set last, after the visibility, icon and width values.
            searchViewModel.viewVisibility.setValue(Boolean.FALSE);
            searchViewModel.imageVisibility.setValue(Boolean.FALSE);
            searchViewModel.searchIcon.setValue(Boolean.TRUE);
            searchViewModel.width.setValue(-1);
            searchViewModel.focusRequest.setValue(Boolean.TRUE);
        }
    }
}
