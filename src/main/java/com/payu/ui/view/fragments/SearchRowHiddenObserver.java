package com.payu.ui.view.fragments;

import android.widget.RelativeLayout;

/**
 * Drives the search row. A true value hides it (8, GONE) and a false value shows it (0,
 * VISIBLE).
 */
public final class SearchRowHiddenObserver implements androidx.lifecycle.Observer {
    public final PaymentFragment owner;

    public SearchRowHiddenObserver(PaymentFragment paymentFragment) {
        this.owner = paymentFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        PaymentFragment fragment = this.owner;
        // A null value throws on unboxing. The row is left alone while searchViewLayout is null.
        if (((Boolean) obj).booleanValue()) {
            RelativeLayout relativeLayout = fragment.searchViewLayout;
            if (relativeLayout != null) {
                // GONE, not INVISIBLE, so the hidden row takes no layout space.
                relativeLayout.setVisibility(8);
            }
        } else {
            RelativeLayout relativeLayout2 = fragment.searchViewLayout;
            if (relativeLayout2 != null) {
                relativeLayout2.setVisibility(0);
            }
        }
    }
}
