/*
 * Shows or hides the add-card screen's save-card switch from an observed flag, where true means
 * hide.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;

/**
 * AddCardFragment - Shows or hides save card switch
 */
public final class ButtonVisibilityObserver implements Observer<Boolean> {
    public final AddCardFragment owner;


    public ButtonVisibilityObserver(AddCardFragment owner) {
        this.owner = owner;
    }


    @Override
    public final void onChanged(Boolean shouldHideButton) {
        AddCardFragment this$0 = this.owner;

        // Unboxing makes a null value throw here. GONE rather than INVISIBLE frees the switch's
        // space in the layout, so the views around it close up.
        if (shouldHideButton) {

            CompoundButton saveCardSwitch = this$0.saveCardSwitch;
            if (saveCardSwitch != null) {
                saveCardSwitch.setVisibility(View.GONE);
            }
        } else {

            CompoundButton saveCardSwitch2 = this$0.saveCardSwitch;
            if (saveCardSwitch2 != null) {
                saveCardSwitch2.setVisibility(View.VISIBLE);
            }
        }

    }
}
