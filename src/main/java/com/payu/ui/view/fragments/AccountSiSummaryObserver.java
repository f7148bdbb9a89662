/*
 * Keeps the bank account screen's summary block in step with an observed string: a non-empty value
 * reveals the summary layout and writes the text as its title.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

/**
 * BankAccountDetailsFragment - Shows summary layout if text is non-empty
 */
public final class AccountSiSummaryObserver<T> implements Observer<String> {
    public final BankAccountDetailsFragment owner;


    public AccountSiSummaryObserver(BankAccountDetailsFragment owner) {
        this.owner = owner;
    }


    @Override
    public final void onChanged(String text) {
        BankAccountDetailsFragment this$0 = this.owner;
        // Null and the empty string both count as no summary, and in either case nothing is
        // changed, so a layout shown earlier stays visible.
        boolean z = text == null || text.length() == 0;

        if (!z) {

            RelativeLayout siSummaryLayout = this$0.siSummaryLayout;
            if (siSummaryLayout != null) {
                siSummaryLayout.setVisibility(View.VISIBLE);
            }
            TextView siSummaryTitle = this.owner.siSummaryTitle;
            if (siSummaryTitle != null) {
                siSummaryTitle.setText(text);
            }
        }
    }
}
