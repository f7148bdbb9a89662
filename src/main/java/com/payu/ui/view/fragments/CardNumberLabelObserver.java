/*
 * Puts each posted String into the fragment's cardNumberLabel once that view is bound; null clears
 * the label.
 */
package com.payu.ui.view.fragments;

import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class CardNumberLabelObserver<T> implements Observer<T> {
    public final AddCardFragment owner;

    public CardNumberLabelObserver(AddCardFragment addCardFragment) {
        this.owner = addCardFragment;
    }

    @Override
    public final void onChanged(T t) {
        // Any value other than a String or null fails this cast.
        String footerText = (String) t;
        TextView textView = this.owner.cardNumberLabel;
        if (textView != null) {
            textView.setText(footerText);
        }
    }
}
