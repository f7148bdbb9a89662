/*
 * Hides or shows the payment screen's SI summary container from an observed flag, where true means
 * hidden.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

/**
 * PaymentFragment - Controls view group visibility
 */
public final class SiSummaryHiddenObserver implements Observer<Boolean> {
    public final PaymentFragment owner;


    public SiSummaryHiddenObserver(PaymentFragment owner) {
        this.owner = owner;
    }


    @Override
    public final void onChanged(Boolean visible) {
        PaymentFragment this$0 = this.owner;

        // The flag is inverted: true sets GONE and false sets VISIBLE. A null value throws on
        // unboxing, and a null container is skipped.
        if (visible) {
            ViewGroup container = this$0.siSummaryLayout;
            if (container != null) {
                container.setVisibility(View.GONE);
            }
        } else {
            ViewGroup container = this$0.siSummaryLayout;
            if (container != null) {
                container.setVisibility(View.VISIBLE);
            }
        }

    }
}
