/*
 * Enables or disables the add-card pay button from an observed Boolean. True gives full opacity
 * and enables it; false drops the opacity to 0.5 and disables it, so the button looks dimmed and
 * also refuses taps.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import androidx.lifecycle.Observer;

public final class CardPayButtonObserver<T> implements Observer<T> {
    public final AddCardFragment owner;

    public CardPayButtonObserver(AddCardFragment addCardFragment) {
        this.owner = addCardFragment;
    }

    @Override
    public final void onChanged(T t) {
        // The value is unboxed directly, so a non-null Boolean is expected.
        if (((Boolean) t).booleanValue()) {
            View payNowLayout = this.owner.payButton;
            if (payNowLayout != null) {
                payNowLayout.setAlpha(1.0f);
            }
            if (payNowLayout != null) {
                payNowLayout.setEnabled(true);
            }
        } else {
            View payNowLayout2 = this.owner.payButton;
            if (payNowLayout2 != null) {
                payNowLayout2.setAlpha(0.5f);
            }
            if (payNowLayout2 != null) {
                payNowLayout2.setEnabled(false);
            }
        }
    }
}
