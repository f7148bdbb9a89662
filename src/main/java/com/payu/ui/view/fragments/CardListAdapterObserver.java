/*
 * Builds a new card list adapter for the payment fragment whenever a new list arrives from
 * LiveData, and attaches it to the fragment's recycler view. The adapter is stored on the fragment
 * before it is attached, so other code that reads the fragment's cardListAdapter field, such as
 * FilterObserver, filters the newest adapter.
 */
package com.payu.ui.view.fragments;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.payu.ui.model.adapters.CardListAdapter;

import java.util.ArrayList;

/**
 * Each non-null list builds a fresh CardListAdapter with the fragment's payment type and
 * state, replacing any earlier adapter.
 */
public final class CardListAdapterObserver implements Observer {
    public final PaymentFragment fragment;

    public CardListAdapterObserver(PaymentFragment paymentFragment) {
        this.fragment = paymentFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        // A null list leaves the earlier adapter and the recycler's current rows untouched.
        if (arrayList != null) {
            PaymentFragment paymentFragment = this.fragment;
            FragmentActivity lifecycleActivity = paymentFragment.getActivity();
            PaymentFragment paymentFragment2 = this.fragment;
            paymentFragment.cardListAdapter = new CardListAdapter(lifecycleActivity, paymentFragment2, paymentFragment2.paymentType, arrayList, this.fragment.paymentState);
            paymentFragment = this.fragment;
            RecyclerView recyclerView = paymentFragment.banksRecyclerView;
            if (recyclerView != null) {
                recyclerView.setAdapter(paymentFragment.cardListAdapter);
            }
        }
    }
}
