/*
 * Enables or disables the wallet screen's verify-number text from an observed Boolean, coloring it
 * with the primary color when enabled and with payu_color_8f9dbd otherwise.
 */
package com.payu.ui.view.fragments;

import android.widget.TextView;

import com.payu.ui.ColorIds;

public final class VerifyButtonObserver<T> implements androidx.lifecycle.Observer {

    public final WalletFragment fragment;

    @Override
    public void onChanged(Object obj) {
        WalletFragment walletFragment = this.fragment;
        // The value must be a non-null Boolean, since the cast and the unboxing throw otherwise.
        if (((Boolean) obj).booleanValue()) {
            TextView textView = walletFragment.verifyNumberText;
            if (textView != null) {
                textView.setEnabled(true);
            }
            // Each step reads the field again and is skipped when the text view is null, so
            // nothing happens before the view exists.
            WalletFragment walletFragment2 = this.fragment;
            TextView textView2 = walletFragment2.verifyNumberText;
            if (textView2 != null) {
                textView2.setTextColor(androidx.core.content.ContextCompat.getColor(walletFragment2.getContext(), ColorIds.one_payu_colorPrimary));
                return;
            }
            return;
        }
        TextView textView3 = walletFragment.verifyNumberText;
        if (textView3 != null) {
            textView3.setEnabled(false);
        }
        WalletFragment walletFragment3 = this.fragment;
        TextView textView4 = walletFragment3.verifyNumberText;
        if (textView4 != null) {
            textView4.setTextColor(androidx.core.content.ContextCompat.getColor(walletFragment3.getContext(), ColorIds.payu_color_8f9dbd));
        }
    }

    public VerifyButtonObserver(WalletFragment walletFragment) {
        this.fragment = walletFragment;
    }
}
