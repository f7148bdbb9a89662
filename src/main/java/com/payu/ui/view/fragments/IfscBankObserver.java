/*
 * Displays a string from LiveData in the bank-account fragment's IFSC message view, colours it
 * with ColorIds.payu_color_0065ff, and makes the view visible.
 */
package com.payu.ui.view.fragments;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.payu.ui.ColorIds;

public final class IfscBankObserver<T> implements Observer {
    public final BankAccountDetailsFragment fragment;

    public IfscBankObserver(BankAccountDetailsFragment bankAccountDetailsFragment) {
        this.fragment = bankAccountDetailsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        TextView errorView = this.fragment.ifscErrorView;
        if (errorView != null) {
            errorView.setText(str);
        }
        errorView = this.fragment.ifscErrorView;
        if (errorView != null) {
            // ContextCompat resolves the colour against the fragment's current context, so this
            // step relies on the fragment being attached.
            errorView.setTextColor(ContextCompat.getColor(this.fragment.getContext(), ColorIds.payu_color_0065ff));
        }
        errorView = this.fragment.ifscErrorView;
        if (errorView != null) {
            errorView.setVisibility(0);
        }
    }
}
