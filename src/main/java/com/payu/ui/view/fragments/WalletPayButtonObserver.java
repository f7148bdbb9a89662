/*
 * Enables the wallet fragment's pay button at full opacity when LiveData emits true. When it emits
 * false, the button is disabled at half opacity, so its look matches whether a tap does anything.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import androidx.lifecycle.Observer;

public final class WalletPayButtonObserver<T> implements Observer {
    public final WalletFragment fragment;

    public WalletPayButtonObserver(WalletFragment walletFragment) {
        this.fragment = walletFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        View payButton;
        if (((Boolean) obj).booleanValue()) {
            payButton = this.fragment.payButton;
            if (payButton != null) {
                payButton.setAlpha(1.0f);
            }
            if (payButton != null) {
                payButton.setEnabled(true);
                return;
            }
            return;
        }
        payButton = this.fragment.payButton;
        if (payButton != null) {
            // Alpha 0.5 dims the button, and setEnabled(false) stops clicks. Both steps are
            // skipped when the button field is null.
            payButton.setAlpha(0.5f);
        }
        if (payButton != null) {
            payButton.setEnabled(false);
        }
    }
}
