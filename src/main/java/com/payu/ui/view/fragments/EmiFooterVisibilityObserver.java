/*
 * Shows the EMI footer layout when the observed Boolean is true and removes it with GONE when
 * false. The early returns only end the true branch, so the hiding code never runs after it.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.LinearLayout;

public final class EmiFooterVisibilityObserver implements androidx.lifecycle.Observer {

    public final AddCardFragment fragment;

    @Override
    public void onChanged(Object obj) {
        AddCardFragment addCardFragment = this.fragment;
        if (((Boolean) obj).booleanValue()) {
            LinearLayout linearLayout = addCardFragment.emiFooterLayout;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        // Reached only for false.
        LinearLayout linearLayout2 = addCardFragment.emiFooterLayout;
        if (linearLayout2 != null) {
            linearLayout2.setVisibility(View.GONE);
        }
    }

    public EmiFooterVisibilityObserver(AddCardFragment addCardFragment) {
        this.fragment = addCardFragment;
    }
}
