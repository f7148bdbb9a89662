package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.ui.model.adapters.SavedCardsAdapter;

/**
 * PaymentSavedCardsFragment - Sets the adapter's manage mode and refreshes the adapter
 */
public final class ManageModeObserver implements Observer<Boolean> {
    public final PaymentSavedCardsFragment owner;


    public ManageModeObserver(PaymentSavedCardsFragment owner) {
        this.owner = owner;
    }


    /**
     * A null value throws on unboxing. The adapter's manage mode copies the value, and the list is
     * redrawn so every row picks up the change.
     */
    @Override
    public final void onChanged(Boolean adapterNeedsRefresh) {
        PaymentSavedCardsFragment this$0 = this.owner;
        if (adapterNeedsRefresh) {
            // The adapter is read once per branch. When it is null, neither the mode change nor
            // the redraw happens.
            SavedCardsAdapter adapter = this$0.adapter;
            if (adapter != null) {
                adapter.manageMode = true;
            }

            if (adapter != null) {
                // notifyDataSetChanged redraws all rows, because manage mode can change every row
                // rather than a single item.
                adapter.notifyDataSetChanged();
            }
        } else {
            SavedCardsAdapter adapter3 = this$0.adapter;
            if (adapter3 != null) {
                adapter3.manageMode = false;
            }

            if (adapter3 != null) {
                adapter3.notifyDataSetChanged();
            }
        }

    }
}
