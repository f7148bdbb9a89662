/*
 * Shows the checkout's other payment options from an emitted list, or closes the host activity
 * when the list is null. A non-null list makes the checkout options layout visible and gives the
 * recycler a new PaymentListAdapter built from the fragment's view model and that list.
 */
package com.payu.ui.view.fragments;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.ui.model.adapters.PaymentListAdapter;

import java.util.ArrayList;

public final class MoreOptionsObserver implements androidx.lifecycle.Observer {
    public final CheckoutPaymentOptionsFragment owner;

    public MoreOptionsObserver(CheckoutPaymentOptionsFragment checkoutPaymentOptionsFragment) {
        this.owner = checkoutPaymentOptionsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        CheckoutPaymentOptionsFragment fragment = this.owner;
        ArrayList arrayList = (ArrayList) obj;
        // Null means there is nothing to show. The other options layout is hidden (8, GONE), and
        // the activity is finished unless it is absent, finishing or destroyed.
        if (arrayList == null) {
            LinearLayout linearLayout = fragment.otherOptionsLayout;
            if (linearLayout != null) {
                linearLayout.setVisibility(8);
            }
            if (fragment.getActivity() == null) {
                return;
            }
            Activity lifecycleActivity = fragment.getActivity();
            if (lifecycleActivity.isFinishing() || lifecycleActivity.isDestroyed()) {
                return;
            }
            Activity lifecycleActivity2 = fragment.getActivity();
            if (lifecycleActivity2 != null) {
                lifecycleActivity2.finish();
                return;
            }
            return;
        }
        RelativeLayout relativeLayout = fragment.checkoutOptionsLayout;
        if (relativeLayout != null) {
            relativeLayout.setVisibility(0);
        }
        RecyclerView recyclerView = fragment.otherOptionsRecycler;
        if (recyclerView != null) {
            // A fresh adapter is made for each emission, so the recycler shows the latest list
            // rather than updating an old one.
            recyclerView.setAdapter(new PaymentListAdapter(fragment.viewModel, arrayList));
        }
    }
}
