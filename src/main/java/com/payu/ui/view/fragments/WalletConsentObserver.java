/*
 * Shows or hides the wallet fragment's consent text from an observed Boolean.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

public final class WalletConsentObserver<T> implements androidx.lifecycle.Observer {

    public final WalletFragment fragment;

    @Override
    public void onChanged(Object obj) {
        WalletFragment walletFragment = this.fragment;
        // True makes the consent text VISIBLE; a null Boolean fails on unboxing.
        if (((Boolean) obj).booleanValue()) {
            TextView textView = walletFragment.consentText;
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        // False sets GONE so the text takes no space; a null consentText is skipped in either
        // branch.
        TextView textView2 = walletFragment.consentText;
        if (textView2 != null) {
            textView2.setVisibility(View.GONE);
        }
    }

    public WalletConsentObserver(WalletFragment walletFragment) {
        this.fragment = walletFragment;
    }
}
