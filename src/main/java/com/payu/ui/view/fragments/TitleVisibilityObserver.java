/*
 * Shows or hides the payment fragment's all-banks title as a Boolean LiveData changes: true makes
 * it VISIBLE (0) and false makes it GONE (8).
 */
package com.payu.ui.view.fragments;

import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class TitleVisibilityObserver<T> implements Observer<T> {
    public final PaymentFragment owner;

    public TitleVisibilityObserver(PaymentFragment paymentFragment) {
        this.owner = paymentFragment;
    }

    @Override
    public final void onChanged(T t) {
        // The value must be a non-null Boolean because it is unboxed. While the title view is not
        // bound, the change is ignored.
        if (((Boolean) t).booleanValue()) {
            TextView textView = this.owner.allBanksTitle;
            if (textView != null) {
                textView.setVisibility(0);
            }
        } else {
            TextView textView2 = this.owner.allBanksTitle;
            if (textView2 != null) {
                textView2.setVisibility(8);
            }
        }
    }
}
