/*
 * Swaps which card number field the add-card screen shows. True shows bajajCardNumberEdit and
 * hides cardNumberEdit and issuerImage. False shows cardNumberEdit and hides bajajCardNumberEdit.
 * Any view the fragment has not bound yet, and so is still null, is skipped.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

/**
 * AddCardFragment - Toggles card number input field visibility
 */
public final class BajajCardVisibilityObserver implements Observer<Boolean> {
    public final AddCardFragment owner;


    public BajajCardVisibilityObserver(AddCardFragment owner) {
        this.owner = owner;
    }


    @Override
    public final void onChanged(Boolean visible) {
        AddCardFragment this$0 = this.owner;

        // Unboxing the parameter: a null value throws here instead of picking a branch.
        if (visible) {
            EditText alternateCardNumberEdit = this$0.bajajCardNumberEdit;
            if (alternateCardNumberEdit != null) {
                alternateCardNumberEdit.setVisibility(View.VISIBLE);
            }

            EditText cardNumberEdit = this$0.cardNumberEdit;
            if (cardNumberEdit != null) {
                cardNumberEdit.setVisibility(View.GONE);
            }

            ImageView issuerImage = this$0.issuerImage;
            if (issuerImage != null) {
                issuerImage.setVisibility(View.GONE);
            }
        } else {

            // False leaves issuerImage's visibility untouched, so after a true it stays hidden
            // until something else shows it.
            EditText alternateCardNumberEdit2 = this$0.bajajCardNumberEdit;
            if (alternateCardNumberEdit2 != null) {
                alternateCardNumberEdit2.setVisibility(View.GONE);
            }

            EditText cardNumberEdit2 = this$0.cardNumberEdit;
            if (cardNumberEdit2 != null) {
                cardNumberEdit2.setVisibility(View.VISIBLE);
            }
        }

    }
}
