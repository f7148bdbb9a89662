/*
 * Shows a non-empty offer string on the add-card screen. The card number field gets its normal
 * rounded background, and the offer text is filled in, made visible and given one fixed colour.
 */
package com.payu.ui.view.fragments;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.payu.ui.ColorIds;
import com.payu.ui.DrawableIds;

public final class CardOfferObserver implements Observer {
    public final AddCardFragment fragment;

    public CardOfferObserver(AddCardFragment addCardFragment) {
        this.fragment = addCardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        // Only a non-empty string acts, so an empty emission leaves an earlier offer and its
        // styling on screen.
        if (str.length() > 0) {
            RelativeLayout cardNumberLayout = this.fragment.cardNumberLayout;
            if (cardNumberLayout != null) {
                cardNumberLayout.setBackgroundResource(DrawableIds.payu_rounded_corner_image_for_edittext);
            }
            TextView offerText = this.fragment.offerText;
            if (offerText != null) {
                offerText.setText(str);
            }
            offerText = this.fragment.offerText;
            if (offerText != null) {
                offerText.setVisibility(0);
            }
            offerText = this.fragment.offerText;
            if (offerText != null) {
                offerText.setTextColor(ContextCompat.getColor(this.fragment.getContext(), ColorIds.payu_color_0065ff));
            }
        }
    }
}
