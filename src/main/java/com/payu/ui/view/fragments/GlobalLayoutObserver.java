/*
 * When a Boolean is true, registers a GlobalLayoutHeightListener for the saved-cards fragment on
 * the transparent overlay's view tree, so the listener runs on later layout passes. A false value
 * does nothing.
 */
package com.payu.ui.view.fragments;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

public final class GlobalLayoutObserver<T> implements Observer<T> {
    public final PaymentSavedCardsFragment owner;

    public GlobalLayoutObserver(PaymentSavedCardsFragment paymentSavedCardsFragment) {
        this.owner = paymentSavedCardsFragment;
    }

    @Override
    public final void onChanged(T t) {
        if (((Boolean) t).booleanValue()) {
            PaymentSavedCardsFragment paymentSavedCardsFragment = this.owner;
            RelativeLayout relativeLayout = paymentSavedCardsFragment.transparentOverlay;
            if (relativeLayout != null) {
                ViewTreeObserver viewTreeObserver = relativeLayout.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    // Each true value adds another listener. Registration happens only while the
                    // overlay exists and its ViewTreeObserver is non-null.
                    viewTreeObserver.addOnGlobalLayoutListener(new GlobalLayoutHeightListener(paymentSavedCardsFragment));
                }
            }
        }
    }
}
