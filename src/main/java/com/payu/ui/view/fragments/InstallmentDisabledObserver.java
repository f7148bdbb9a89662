/*
 * Maps a disabled flag onto the EMI installment controls. The select-installment text and its
 * layout are enabled exactly when the flag is false, and the same flag goes to the fragment's
 * setInstallmentDimmed for the dimmed look.
 */
package com.payu.ui.view.fragments;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class InstallmentDisabledObserver<T> implements Observer<T> {
    public final AddCardFragment owner;

    public InstallmentDisabledObserver(AddCardFragment addCardFragment) {
        this.owner = addCardFragment;
    }

    @Override
    public final void onChanged(T t) {
        Boolean disabled = (Boolean) t;
        TextView textView = this.owner.selectInstallmentText;
        if (textView != null) {
            textView.setEnabled(!disabled.booleanValue());
        }
        RelativeLayout relativeLayout = this.owner.emiInstallmentLayout;
        if (relativeLayout != null) {
            relativeLayout.setEnabled(!disabled.booleanValue());
        }
        this.owner.setInstallmentDimmed(disabled.booleanValue());
    }
}
