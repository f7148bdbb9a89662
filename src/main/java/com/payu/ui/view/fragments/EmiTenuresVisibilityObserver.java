/*
 * True makes the EMI tenures layout VISIBLE and false makes it GONE, so a hidden layout takes no
 * space; the change is skipped while the layout reference is null.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

/**
 * AddCardFragment - Toggles EMI tenures layout visibility based on boolean
 */
public final class EmiTenuresVisibilityObserver implements Observer<Boolean> {
    public final AddCardFragment owner;


    public EmiTenuresVisibilityObserver(AddCardFragment owner) {
        this.owner = owner;
    }


    @Override
    public final void onChanged(Boolean visible) {
        AddCardFragment this$0 = this.owner;

        // Auto-unboxing here means a null emission is not a valid input.
        if (visible) {
            RelativeLayout cardLayout = this$0.emiTenuresLayout;

            if (cardLayout != null) {
                cardLayout.setVisibility(View.VISIBLE);
            }
        } else {
            RelativeLayout cardLayout2 = this$0.emiTenuresLayout;
            if (cardLayout2 != null) {
                cardLayout2.setVisibility(View.GONE);
            }
        }

    }
}
