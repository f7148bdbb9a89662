/*
 * Shows or hides the bank account details fragment's verification mode container from an observed
 * Boolean.
 */
package com.payu.ui.view.fragments;

import android.widget.LinearLayout;

public final class VerificationModeVisibilityObserver<T> implements androidx.lifecycle.Observer {

    public final BankAccountDetailsFragment fragment;

    @Override
    public void onChanged(Object obj) {
        BankAccountDetailsFragment bankAccountDetailsFragment = this.fragment;
        // True sets visibility 0 (VISIBLE); a null value fails on unboxing.
        if (((Boolean) obj).booleanValue()) {
            LinearLayout linearLayout = bankAccountDetailsFragment.verificationModeContainer;
            if (linearLayout != null) {
                linearLayout.setVisibility(0);
                return;
            }
            return;
        }
        // False sets visibility 8 (GONE), which also frees the container's layout space, unlike
        // INVISIBLE; a null container is skipped in both branches.
        LinearLayout linearLayout2 = bankAccountDetailsFragment.verificationModeContainer;
        if (linearLayout2 != null) {
            linearLayout2.setVisibility(8);
        }
    }

    public VerificationModeVisibilityObserver(BankAccountDetailsFragment bankAccountDetailsFragment) {
        this.fragment = bankAccountDetailsFragment;
    }
}
