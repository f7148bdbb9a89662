/*
 * Locks or unlocks the card number field; the value is inverted for setEnabled, so true locks.
 * Locking disables the field and dims it, its label and the issuer image to half opacity. It also
 * restores the plain border, hides offerText and clears the number. Unlocking enables the field
 * and restores full opacity.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.ui.DrawableIds;

/**
 * AddCardFragment - Enables/disables card number input and dims related views based on boolean
 */
public final class CardNumberLockObserver implements Observer<Boolean> {
    public final AddCardFragment owner;


    public CardNumberLockObserver(AddCardFragment owner) {
        this.owner = owner;
    }


    @Override
    public final void onChanged(Boolean enabled) {
        AddCardFragment this$0 = this.owner;

        // Runs before the branch, so the enabled state changes even when the other views are
        // unbound. A null value throws on unboxing here.
        EditText cardNumberEdit = this$0.cardNumberEdit;
        if (cardNumberEdit != null) {
            cardNumberEdit.setEnabled(!enabled);
        }

        AddCardFragment this$02 = this.owner;

        // Unlocking does not touch the border or offerText, so they keep what the lock or other
        // observers left.
        if (!enabled) {
            EditText cardNumberEdit2 = this$02.cardNumberEdit;
            if (cardNumberEdit2 != null) {
                cardNumberEdit2.setAlpha(1F);
            }
            TextView cardNumberLabel = this$02.cardNumberLabel;
            if (cardNumberLabel != null) {
                cardNumberLabel.setAlpha(1.0f);
            }
            ImageView imageView = this$02.issuerImage;
            if (imageView != null) {
                imageView.setAlpha(1.0f);
            }

        } else {

            // The plain border replaces any error or highlight border, and hiding offerText
            // removes any message tied to the old number.
            RelativeLayout cardNumberLayout = this$02.cardNumberLayout;
            if (cardNumberLayout != null) {
                cardNumberLayout.setBackgroundResource(DrawableIds.payu_rounded_corner_image_for_edittext);
            }
            TextView offerText = this$02.offerText;
            if (offerText != null) {
                offerText.setVisibility(View.GONE);
            }
            EditText cardNumberEdit3 = this$02.cardNumberEdit;
            if (cardNumberEdit3 != null) {
                cardNumberEdit3.setAlpha(0.5f);
            }
            ImageView imageView2 = this$02.issuerImage;
            if (imageView2 != null) {
                imageView2.setAlpha(0.5f);
            }
            TextView cardNumberLabel2 = this$02.cardNumberLabel;
            if (cardNumberLabel2 != null) {
                cardNumberLabel2.setAlpha(0.5f);
            }
            // Runs last. setText fires the field's text watchers, so anything reacting to edits
            // sees the number emptied while the field is already disabled.
            EditText cardNumberEdit4 = this$02.cardNumberEdit;
            if (cardNumberEdit4 != null) {
                cardNumberEdit4.setText(null);
            }
        }

    }
}
