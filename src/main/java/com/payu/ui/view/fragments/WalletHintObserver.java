/*
 * Opens the phone number hint picker through the wallet fragment whenever the observed LiveData
 * emits true, and ignores false.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

public final class WalletHintObserver<T> implements Observer {

    public final WalletFragment fragment;

    public WalletHintObserver(WalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object hint) {
        // The value must be a non-null Boolean, since it is cast and unboxed directly.
        if((Boolean) hint)
            fragment.requestPhoneHint();
    }

}
