/*
 * Colours the wallet fragment's verified text with each emitted Integer, which is read as a colour
 * resource id.
 */
package com.payu.ui.view.fragments;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

public final class VerifyMessageColorObserver<T> implements Observer<T> {
    public final WalletFragment owner;

    public VerifyMessageColorObserver(WalletFragment walletFragment) {
        this.owner = walletFragment;
    }

    @Override
    public final void onChanged(T t) {
        Integer num = (Integer) t;
        TextView textView = this.owner.verifiedText;
        if (textView != null) {
            // ContextCompat.getColor resolves the id against the fragment's context on every
            // change, so the value must name a colour resource.
            textView.setTextColor(ContextCompat.getColor(this.owner.getContext(), num.intValue()));
        }
    }
}
