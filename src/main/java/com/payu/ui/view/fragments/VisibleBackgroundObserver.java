package com.payu.ui.view.fragments;

import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

/**
 * Applies the emitted drawable resource id as the checkout background; null throws on unboxing.
 */
public final class VisibleBackgroundObserver<T> implements Observer {
    public final BaseCheckoutFragment fragment;

    public VisibleBackgroundObserver(BaseCheckoutFragment baseCheckoutFragment) {
        this.fragment = baseCheckoutFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer resource = (Integer) obj;
        RelativeLayout backgroundLayout = this.fragment.backgroundLayout;
        if (backgroundLayout != null) {
            backgroundLayout.setBackgroundResource(resource.intValue());
        }
    }
}
