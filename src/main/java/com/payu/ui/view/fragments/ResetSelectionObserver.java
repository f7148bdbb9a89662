/*
 * Clears the EMI tenure selection when true is emitted, by setting the adapter's selectedIndex to
 * -1. False leaves the selection alone, and nothing happens without an adapter.
 */
package com.payu.ui.view.fragments;

import com.payu.ui.model.adapters.EmiTenuresAdapter;

public final class ResetSelectionObserver implements androidx.lifecycle.Observer {
    public final AddCardFragment owner;

    public ResetSelectionObserver(AddCardFragment addCardFragment) {
        this.owner = addCardFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AddCardFragment fragment = this.owner;
        // The value is unboxed, so emissions must be non-null Booleans.
        if (((Boolean) obj).booleanValue()) {
            EmiTenuresAdapter emiTenuresAdapter = fragment.emiAdapter;
            if (emiTenuresAdapter != null) {
                emiTenuresAdapter.selectedIndex = -1;
            }
        }
    }
}
