/*
 * Copies each string emitted by LiveData into the wallet fragment's content text view, and skips
 * the update while that view field is null.
 */
package com.payu.ui.view.fragments;

import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class ContentTextObserver<T> implements Observer {
    public final WalletFragment fragment;

    public ContentTextObserver(WalletFragment walletFragment) {
        this.fragment = walletFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        TextView contentText = this.fragment.contentText;
        if (contentText != null) {
            contentText.setText(str);
        }
    }
}
