/*
 * Passes each Boolean the observed LiveData emits to the payment fragment's search view as its
 * iconified state, and does nothing while that view is null.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

public final class IconifiedObserver implements Observer {

    public final PaymentFragment fragment;

    public IconifiedObserver(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object iconify) {
        if(fragment.searchView != null)
            fragment.searchView.setIconified((Boolean) iconify);
    }

}
