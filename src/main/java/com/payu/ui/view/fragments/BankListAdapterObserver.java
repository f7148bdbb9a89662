/*
 * Builds a new bank list adapter from each non-null list emitted to the payment fragment and
 * attaches it to the banks recycler view, replacing any adapter set before.
 */
package com.payu.ui.view.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.ui.model.adapters.BankListAdapter;

import java.util.ArrayList;

public final class BankListAdapterObserver implements androidx.lifecycle.Observer {

    public final PaymentFragment fragment;

    @Override
    public void onChanged(Object obj) {
        PaymentFragment paymentFragment = this.fragment;
        ArrayList arrayList = (ArrayList) obj;
        // A null list leaves the current adapter and recycler view as they are.
        if (arrayList != null) {
            PaymentFragment paymentFragment2 = this.fragment;
            // The adapter is stored in the fragment's quickOptionsAdapter field before it is
            // attached, and the fragment is also passed to the adapter as its second argument.
            paymentFragment.quickOptionsAdapter = new BankListAdapter(paymentFragment2.getActivity(), this.fragment, arrayList);
            PaymentFragment paymentFragment3 = this.fragment;
            RecyclerView recyclerView = paymentFragment3.banksRecyclerView;
            if (recyclerView != null) {
                recyclerView.setAdapter(paymentFragment3.quickOptionsAdapter);
            }
        }
    }

    public BankListAdapterObserver(PaymentFragment paymentFragment) {
        this.fragment = paymentFragment;
    }
}
