/*
 * Forwards the search view's text to the payment fragment's search view model on every keystroke
 * and again on submit, so results update as the user types.
 */
package com.payu.ui.view.fragments;

import androidx.appcompat.widget.SearchView;

import com.payu.ui.viewmodel.SearchViewModel;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final PaymentFragment fragment;

    public SearchQueryListener(PaymentFragment paymentFragment) {
        this.fragment = paymentFragment;
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        SearchViewModel searchViewModel = this.fragment.bankListViewModel;
        if (searchViewModel != null) {
            searchViewModel.search(str);
        }
        // Returning false tells SearchView the listener did not fully handle the event, so its
        // default action still runs; the change callback below returns false too.
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String str) {
        SearchViewModel searchViewModel = this.fragment.bankListViewModel;
        if (searchViewModel != null) {
            searchViewModel.search(str);
        }
        return false;
    }
}
