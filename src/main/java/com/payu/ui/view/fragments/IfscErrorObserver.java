/*
 * Drives the bank account fragment's IFSC error line from a String. A non-null message is shown
 * with a fixed colour resource and made VISIBLE, while null hides the line with GONE.
 */
package com.payu.ui.view.fragments;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.payu.ui.R;

public final class IfscErrorObserver<T> implements Observer<T> {
    public final BankAccountDetailsFragment owner;

    public IfscErrorObserver(BankAccountDetailsFragment bankAccountDetailsFragment) {
        this.owner = bankAccountDetailsFragment;
    }

    @Override
    public final void onChanged(T t) {
        String str = (String) t;
        // An empty string is still non-null, so it produces an empty visible line instead of
        // hiding it.
        if (str != null) {
            TextView textView = this.owner.ifscErrorView;
            if (textView != null) {
                textView.setText(str);
            }
            TextView textView2 = this.owner.ifscErrorView;
            if (textView2 != null) {
                // The colour is resolved against the fragment's context on every change.
                textView2.setTextColor(ContextCompat.getColor(this.owner.getContext(), R.color.payu_color_de350b));
            }
            TextView textView3 = this.owner.ifscErrorView;
            if (textView3 != null) {
                textView3.setVisibility(0);
                return;
            }
            return;
        }
        TextView textView4 = this.owner.ifscErrorView;
        if (textView4 != null) {
            textView4.setVisibility(8);
        }
    }
}
