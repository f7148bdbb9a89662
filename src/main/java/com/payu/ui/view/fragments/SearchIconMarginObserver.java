/*
 * Calls the payment fragment's adjustSearchIconMargin on every change. The emitted value itself is
 * ignored, so null is accepted.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

public final class SearchIconMarginObserver<T> implements Observer<T> {
    public final PaymentFragment owner;

    public SearchIconMarginObserver(PaymentFragment paymentFragment) {
        this.owner = paymentFragment;
    }

    @Override
    public final void onChanged(T t) {
        this.owner.adjustSearchIconMargin();
    }
}
