/*
 * Shows (VISIBLE) or hides (GONE) the add-card fragment's EMI interest text as a Boolean LiveData
 * changes.
 */
package com.payu.ui.view.fragments;

import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class EmiInterestObserver<T> implements Observer<T> {
    public final AddCardFragment owner;

    public EmiInterestObserver(AddCardFragment addCardFragment) {
        this.owner = addCardFragment;
    }

    @Override
    public final void onChanged(T t) {
        // The value must be a non-null Boolean because it is unboxed. While the view is not bound,
        // the change is ignored.
        if (((Boolean) t).booleanValue()) {
            TextView textView = this.owner.emiInterestText;
            if (textView != null) {
                textView.setVisibility(0);
            }
        } else {
            TextView textView2 = this.owner.emiInterestText;
            if (textView2 != null) {
                textView2.setVisibility(8);
            }
        }
    }
}
