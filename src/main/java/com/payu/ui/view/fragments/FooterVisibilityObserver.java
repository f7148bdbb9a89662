/*
 * Shows or hides the wallet fragment's footer layout for each Boolean the observed LiveData emits:
 * true makes it visible and false sets it to GONE. Nothing happens while that view is null.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import androidx.lifecycle.Observer;

public final class FooterVisibilityObserver<T> implements Observer {

    public final WalletFragment fragment;

    public FooterVisibilityObserver(WalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object visible) {
        // The emitted value is cast and unboxed directly, so the LiveData has to carry a non-null
        // Boolean.
        if((Boolean) visible) {
            if (fragment.llWalletFooter != null)
                fragment.llWalletFooter.setVisibility(View.VISIBLE);
        } else {
            if (fragment.llWalletFooter != null)
                fragment.llWalletFooter.setVisibility(View.GONE);
        }
    }

}
