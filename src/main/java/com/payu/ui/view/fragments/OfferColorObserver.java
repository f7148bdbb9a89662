/*
 * Treats each observed Integer as a colour resource id, resolves it through the fragment's context
 * with ContextCompat.getColor and applies it to the offer text. This replaces the fixed colour
 * that the offer and save-card observers set.
 */
package com.payu.ui.view.fragments;

import android.widget.TextView;

public final class OfferColorObserver implements androidx.lifecycle.Observer {

    public final AddCardFragment fragment;

    @Override
    public void onChanged(Object obj) {
        AddCardFragment addCardFragment = this.fragment;
        Integer num = (Integer) obj;
        TextView textView = addCardFragment.offerText;
        if (textView != null) {
            textView.setTextColor(androidx.core.content.ContextCompat.getColor(addCardFragment.getContext(), num.intValue()));
        }
    }

    public OfferColorObserver(AddCardFragment addCardFragment) {
        this.fragment = addCardFragment;
    }
}
