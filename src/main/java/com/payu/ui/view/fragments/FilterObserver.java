/*
 * Applies a query string from LiveData to the list the payment fragment shows, preferring the card
 * list adapter and falling back to the quick options bank list adapter.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.ui.model.adapters.BankListAdapter;
import com.payu.ui.model.adapters.CardListAdapter;
import com.payu.ui.model.adapters.CardListAdapter.CardListFilter;
import com.payu.ui.model.adapters.BankListAdapter.BankListFilter;

public final class FilterObserver implements Observer {
    public final PaymentFragment fragment;

    public FilterObserver(PaymentFragment paymentFragment) {
        this.fragment = paymentFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        CardListAdapter cardListAdapter = this.fragment.cardListAdapter;
        // Only one adapter is filtered per change. With both set, the bank list stays unfiltered;
        // with neither, nothing happens. A new filter wrapper is built for each query.
        if (cardListAdapter != null) {
            new CardListFilter(cardListAdapter).filter(str);
        } else {
            BankListAdapter bankListAdapter = this.fragment.quickOptionsAdapter;
            if (bankListAdapter != null) {
                new BankListFilter(bankListAdapter).filter(str);
            }
        }
    }
}
