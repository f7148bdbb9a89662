/*
 * Shows or hides the bank account fragment's consent text as a Boolean LiveData changes: true
 * makes it VISIBLE (0) and false makes it GONE (8).
 */
package com.payu.ui.view.fragments;

import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class AccountConsentObserver<T> implements Observer<T> {
    public final BankAccountDetailsFragment owner;

    public AccountConsentObserver(BankAccountDetailsFragment bankAccountDetailsFragment) {
        this.owner = bankAccountDetailsFragment;
    }

    @Override
    public final void onChanged(T t) {
        // The value must be a non-null Boolean because it is cast and unboxed. If the view is not
        // yet bound, the change is ignored.
        if (((Boolean) t).booleanValue()) {
            TextView textView = this.owner.consentTextView;
            if (textView != null) {
                textView.setVisibility(0);
            }
        } else {
            TextView textView2 = this.owner.consentTextView;
            if (textView2 != null) {
                textView2.setVisibility(8);
            }
        }
    }
}
