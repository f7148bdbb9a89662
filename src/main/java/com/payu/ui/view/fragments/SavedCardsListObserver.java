/*
 * Pushes each emitted ArrayList of saved cards into the saved-cards fragment's adapter and redraws
 * the list.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.payu.ui.model.adapters.SavedCardsAdapter;

import java.util.ArrayList;

public final class SavedCardsListObserver<T> implements Observer<T> {
    public final PaymentSavedCardsFragment owner;

    public SavedCardsListObserver(PaymentSavedCardsFragment paymentSavedCardsFragment) {
        this.owner = paymentSavedCardsFragment;
    }

    @Override
    public final void onChanged(T t) {
        ArrayList arrayList2 = (ArrayList) t;
        PaymentSavedCardsFragment paymentSavedCardsFragment = this.owner;
        // The update runs only while the fragment has a view model and is attached to a context.
        // Otherwise the emitted list is dropped.
        if (paymentSavedCardsFragment.viewModel != null && paymentSavedCardsFragment.getContext() != null) {
            SavedCardsAdapter savedCardsAdapter = this.owner.adapter;
            if (savedCardsAdapter != null) {
                // The adapter keeps the emitted list instance itself, and notifyDataSetChanged
                // then rebinds every row.
                savedCardsAdapter.items = arrayList2;
            }
            RecyclerView.Adapter adapter = this.owner.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
