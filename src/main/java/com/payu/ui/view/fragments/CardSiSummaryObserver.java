/*
 * Shows a non-empty summary string in the add-card screen's SI summary title and makes its layout
 * visible; null or empty values leave both views as they were.
 */
package com.payu.ui.view.fragments;

import android.widget.RelativeLayout;
import android.widget.TextView;

public final class CardSiSummaryObserver implements androidx.lifecycle.Observer {

    public final AddCardFragment fragment;

    @Override
    public void onChanged(Object obj) {
        AddCardFragment addCardFragment = this.fragment;
        String str = (String) obj;
        // Nothing here hides the layout again, so once shown it stays visible through later empty
        // values.
        if (str != null && str.length() > 0) {
            RelativeLayout relativeLayout = addCardFragment.siSummaryTitleLayout;
            if (relativeLayout != null) {
                relativeLayout.setVisibility(0);
            }
            TextView textView = addCardFragment.siSummaryTitle;
            if (textView != null) {
                textView.setText(str);
            }
        }
    }

    public CardSiSummaryObserver(AddCardFragment addCardFragment) {
        this.fragment = addCardFragment;
    }
}
