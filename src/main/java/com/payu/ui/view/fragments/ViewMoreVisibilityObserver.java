/*
 * Shows or hides the saved cards fragment's view more cards layout from an observed Boolean.
 */
package com.payu.ui.view.fragments;

import android.widget.RelativeLayout;

public final class ViewMoreVisibilityObserver implements androidx.lifecycle.Observer {

    public final PaymentSavedCardsFragment fragment;

    @Override
    public void onChanged(Object obj) {
        PaymentSavedCardsFragment paymentSavedCardsFragment = this.fragment;
        // True sets visibility 0 (VISIBLE); a null value fails when unboxed.
        if (((Boolean) obj).booleanValue()) {
            RelativeLayout relativeLayout = paymentSavedCardsFragment.viewMoreCardsLayout;
            if (relativeLayout != null) {
                relativeLayout.setVisibility(0);
                return;
            }
            return;
        }
        // False sets visibility 8 (GONE), removing the layout from the flow; a null
        // viewMoreCardsLayout is skipped in both branches.
        RelativeLayout relativeLayout2 = paymentSavedCardsFragment.viewMoreCardsLayout;
        if (relativeLayout2 != null) {
            relativeLayout2.setVisibility(8);
        }
    }

    public ViewMoreVisibilityObserver(PaymentSavedCardsFragment paymentSavedCardsFragment) {
        this.fragment = paymentSavedCardsFragment;
    }
}
