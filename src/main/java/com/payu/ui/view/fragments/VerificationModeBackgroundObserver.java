/*
 * Sets the bank account details fragment's verification-mode layout background to the drawable
 * resource id carried by each observed Integer, and skips the update while that layout is null.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

public final class VerificationModeBackgroundObserver<T> implements Observer {

    public final BankAccountDetailsFragment fragment;

    public VerificationModeBackgroundObserver(BankAccountDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object background) {
            // The value has to be a non-null Integer resource id, because it is cast and unboxed
            // before the call.
            if(fragment.verificationModeLayout != null)
                fragment.verificationModeLayout.setBackgroundResource((Integer) background);
    }

}
