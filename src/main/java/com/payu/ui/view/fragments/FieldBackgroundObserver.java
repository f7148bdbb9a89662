/*
 * Sets the wallet fragment's background layout to the drawable resource id carried by each
 * LiveData value, and ignores updates while the layout field is null. A null Integer would fail
 * when unboxed.
 */
package com.payu.ui.view.fragments;

import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

public final class FieldBackgroundObserver<T> implements Observer {
    public final WalletFragment fragment;

    public FieldBackgroundObserver(WalletFragment walletFragment) {
        this.fragment = walletFragment;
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
