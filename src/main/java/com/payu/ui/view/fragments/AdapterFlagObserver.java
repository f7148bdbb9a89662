package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.ui.model.adapters.ResultAdapter;

/**
 * PaymentSavedCardsFragment - Sets the adapter flag from the boolean and refreshes the adapter
 */
public final class AdapterFlagObserver implements Observer<Boolean> {
    public final PaymentSavedCardsFragment owner;


    public AdapterFlagObserver(PaymentSavedCardsFragment owner) {
        this.owner = owner;
    }


    /**
     * A null value throws on unboxing. The adapter's flag copies the value, and the list is
     * redrawn so every row picks up the change.
     */
    @Override
    public final void onChanged(Boolean adapterNeedsRefresh) {
        PaymentSavedCardsFragment this$0 = this.owner;
        if (adapterNeedsRefresh) {
            ResultAdapter adapter = this$0.adapter;
            if (adapter != null) {
                adapter.flag = true;
            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            ResultAdapter adapter3 = this$0.adapter;
            if (adapter3 != null) {
                adapter3.flag = false;
            }

            if (adapter3 != null) {
                adapter3.notifyDataSetChanged();
            }
        }

    }
}
