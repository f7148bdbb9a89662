/*
 * Pushes each string emitted by the observed LiveData into the bank account details fragment's
 * account number label, reading the label field afresh on every change.
 */
package com.payu.ui.view.fragments;

import android.widget.TextView;

public final class AccountNumberLabelObserver<T> implements androidx.lifecycle.Observer {

    public final BankAccountDetailsFragment fragment;

    @Override
    public void onChanged(Object obj) {
        BankAccountDetailsFragment bankAccountDetailsFragment = this.fragment;
        String str = (String) obj;
        TextView textView = bankAccountDetailsFragment.accountNumberLabel;
        // A null label skips the update, and the value is not kept for a later retry.
        if (textView != null) {
            textView.setText(str);
        }
    }

    public AccountNumberLabelObserver(BankAccountDetailsFragment bankAccountDetailsFragment) {
        this.fragment = bankAccountDetailsFragment;
    }
}
