package com.payu.ui.view.fragments;

import android.widget.TextView;

/**
 * Copies each emitted string into the fragment's view more text. Nothing happens if the view is
 * null.
 */
public final class ViewMoreTextObserver implements androidx.lifecycle.Observer {
    public final PaymentSavedCardsFragment owner;

    public ViewMoreTextObserver(PaymentSavedCardsFragment paymentSavedCardsFragment) {
        this.owner = paymentSavedCardsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A null string clears the text. A non-String value throws ClassCastException at this
        // cast.
        String text = (String) obj;
        TextView textView = this.owner.viewMoreText;
        if (textView != null) {
            textView.setText(text);
        }
    }
}
