/*
 * When a Boolean is true, puts the search-hint drawable at the start of the payment fragment's
 * search field with 8dp of padding. A false value leaves the field as it is.
 */
package com.payu.ui.view.fragments;

import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.payu.ui.R;

public final class SearchIconObserver<T> implements Observer<T> {
    public final PaymentFragment owner;

    public SearchIconObserver(PaymentFragment paymentFragment) {
        this.owner = paymentFragment;
    }

    @Override
    public final void onChanged(T t) {
        if (((Boolean) t).booleanValue()) {
            EditText editText = this.owner.searchEditText;
            if (editText != null) {
                editText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.payu_search_hint, 0, 0, 0);
                // getDimension returns pixels for the current density, which are truncated to an
                // int here. The fragment must be attached so getActivity is non-null.
                editText.setCompoundDrawablePadding((int) this.owner.getActivity().getResources().getDimension(R.dimen.payu_dimen_8dp));
            }
        }
    }
}
