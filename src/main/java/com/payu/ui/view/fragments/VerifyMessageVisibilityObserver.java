/*
 * Shows or hides the wallet fragment's verified text from an observed Boolean.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

public final class VerifyMessageVisibilityObserver<T> implements androidx.lifecycle.Observer {

    public final WalletFragment fragment;

    @Override
    public void onChanged(Object obj) {
        WalletFragment walletFragment = this.fragment;
        // True makes the text VISIBLE; a null Boolean fails on unboxing.
        if (((Boolean) obj).booleanValue()) {
            TextView textView = walletFragment.verifiedText;
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        // False sets GONE so the text takes no layout space; a null verifiedText is skipped in
        // either branch.
        TextView textView2 = walletFragment.verifiedText;
        if (textView2 != null) {
            textView2.setVisibility(View.GONE);
        }
    }

    public VerifyMessageVisibilityObserver(WalletFragment walletFragment) {
        this.fragment = walletFragment;
    }
}
