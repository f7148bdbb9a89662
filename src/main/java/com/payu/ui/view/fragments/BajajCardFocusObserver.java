/*
 * Moves focus to bajajCardNumberEdit and scrolls to it through the fragment's
 * requestFocusAndScroll when the posted value is true; false does nothing.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

public final class BajajCardFocusObserver<T> implements Observer<T> {
    public final AddCardFragment owner;

    public BajajCardFocusObserver(AddCardFragment addCardFragment) {
        this.owner = addCardFragment;
    }

    @Override
    public final void onChanged(T t) {
        // The value must be a non-null Boolean, or the cast or unboxing throws.
        if (((Boolean) t).booleanValue()) {
            AddCardFragment addCardFragment = this.owner;
            addCardFragment.requestFocusAndScroll(addCardFragment.bajajCardNumberEdit);
        }
    }
}
