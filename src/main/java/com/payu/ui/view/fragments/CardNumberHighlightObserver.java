package com.payu.ui.view.fragments;

import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.payu.ui.DrawableIds;

/**
 * Highlights the card number border only for true; false never restores the plain border, which
 * CardOfferObserver sets instead.
 */
public final class CardNumberHighlightObserver implements Observer {
    public final AddCardFragment fragment;

    public CardNumberHighlightObserver(AddCardFragment addCardFragment) {
        this.fragment = addCardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null value throws on unboxing. False does nothing here, so a highlighted border stays
        // until another observer replaces it.
        if (((Boolean) obj).booleanValue()) {
            RelativeLayout cardNumberLayout = this.fragment.cardNumberLayout;
            if (cardNumberLayout != null) {
                cardNumberLayout.setBackgroundResource(DrawableIds.payu_rounded_corner_image_for_edittext_highlighted);
            }
        }
    }
}
