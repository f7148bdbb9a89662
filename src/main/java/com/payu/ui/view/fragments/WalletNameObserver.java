/*
 * Shows each emitted String as the wallet name in the wallet fragment's footer text.
 */
package com.payu.ui.view.fragments;

import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class WalletNameObserver<T> implements Observer<T> {
    public final WalletFragment owner;

    public WalletNameObserver(WalletFragment walletFragment) {
        this.owner = walletFragment;
    }

    @Override
    public final void onChanged(T t) {
        String str = (String) t;
        TextView textView = this.owner.footerWalletNameText;
        if (textView != null) {
            // The change is skipped while the footer view is not bound. A null string leaves the
            // text empty.
            textView.setText(str);
        }
    }
}
