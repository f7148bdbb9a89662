/*
 * Shows the emitted string as the saved cards fragment's summary title and makes the title layout
 * visible, when the string has text and manage cards is off.
 */
package com.payu.ui.view.fragments;

import android.widget.RelativeLayout;
import android.widget.TextView;

public final class CustomNoteObserver implements androidx.lifecycle.Observer {

    public final PaymentSavedCardsFragment fragment;

    @Override
    public void onChanged(Object obj) {
        PaymentSavedCardsFragment paymentSavedCardsFragment = this.fragment;
        String str = (String) obj;
        // A null or empty string, or shouldShowManageCards set to true, changes nothing; this
        // observer never hides the layout again once shown.
        if (str != null && str.length() > 0 && !this.fragment.shouldShowManageCards) {
            RelativeLayout relativeLayout = paymentSavedCardsFragment.siSummaryTitleLayout;
            if (relativeLayout != null) {
                relativeLayout.setVisibility(0);
            }
            TextView textView = this.fragment.siSummaryTitle;
            if (textView != null) {
                textView.setText(str);
            }
        }
    }

    public CustomNoteObserver(PaymentSavedCardsFragment paymentSavedCardsFragment) {
        this.fragment = paymentSavedCardsFragment;
    }
}
