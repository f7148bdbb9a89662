/*
 * Hides or shows the saved-cards fragment's add-new-card row from a Boolean, with the sense
 * inverted: true hides the row (GONE) and false shows it (VISIBLE).
 */
package com.payu.ui.view.fragments;

import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

public final class AddCardRowObserver<T> implements Observer<T> {
    public final PaymentSavedCardsFragment owner;

    public AddCardRowObserver(PaymentSavedCardsFragment paymentSavedCardsFragment) {
        this.owner = paymentSavedCardsFragment;
    }

    @Override
    public final void onChanged(T t) {
        Boolean visible = (Boolean) t;
        PaymentSavedCardsFragment paymentSavedCardsFragment = this.owner;
        // The value is ignored only when shouldHideAddCard and shouldShowManageCards are both
        // true. For example, hide=true with manage=false still lets the value drive the row.
        if (!paymentSavedCardsFragment.shouldHideAddCard || !paymentSavedCardsFragment.shouldShowManageCards) {
            if (visible.booleanValue()) {
                RelativeLayout relativeLayout = this.owner.addNewCardLayout;
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(8);
                }
            } else {
                RelativeLayout relativeLayout2 = this.owner.addNewCardLayout;
                if (relativeLayout2 != null) {
                    relativeLayout2.setVisibility(0);
                }
            }
        }
    }
}
