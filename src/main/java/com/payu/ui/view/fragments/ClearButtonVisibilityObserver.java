package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

/**
 * PaymentFragment - Controls the search clear button's visibility
 */
public final class ClearButtonVisibilityObserver implements Observer<Boolean> {
    public final PaymentFragment owner;


    public ClearButtonVisibilityObserver(PaymentFragment owner) {
        this.owner = owner;
    }


    /**
     * A null value throws on unboxing. True shows the button; false removes it from layout with GONE
     * rather than INVISIBLE.
     */
    @Override
    public final void onChanged(Boolean visible) {
        PaymentFragment this$0 = this.owner;

        if (visible) {
            // Both branches read searchCloseButton again and skip it when null, so updates made
            // while it is null are lost.
            ImageView clearButton = this$0.searchCloseButton;
            if (clearButton != null) {
                clearButton.setVisibility(View.VISIBLE);
            }
        } else {
            ImageView clearButton = this$0.searchCloseButton;
            if (clearButton != null) {
                clearButton.setVisibility(View.GONE);
            }
        }

    }
}
