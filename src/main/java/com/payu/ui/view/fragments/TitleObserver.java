/*
 * Sets the wallet fragment's title view to each string emitted by LiveData, and skips the update
 * while the view field is null.
 */
package com.payu.ui.view.fragments;

import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class TitleObserver<T> implements Observer {
    public final WalletFragment fragment;

    public TitleObserver(WalletFragment walletFragment) {
        this.fragment = walletFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        TextView titleView = this.fragment.titleView;
        if (titleView != null) {
            titleView.setText(str);
        }
    }
}
