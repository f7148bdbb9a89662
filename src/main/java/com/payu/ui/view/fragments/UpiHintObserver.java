/*
 * On true, reveals the payment screen's addNewCardLayout and fills its title with the
 * pay-by-UPI-id string. On false, removes that layout with GONE. The texts come from the
 * fragment's context; a missing view is skipped, and a missing context gives null text.
 */
package com.payu.ui.view.fragments;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.ui.StringIds;

/**
 * PaymentFragment - Controls UPI layout visibility based on hint boolean
 */
public final class UpiHintObserver implements Observer<Boolean> {
    public final PaymentFragment owner;


    public UpiHintObserver(PaymentFragment owner) {
        this.owner = owner;
    }


    @Override
    public final void onChanged(Boolean shouldShowHint) {

        PaymentFragment this$0 = this.owner;
        // A null value throws on unboxing.
        if (shouldShowHint) {
            RelativeLayout upiLayout = this$0.addNewCardLayout;
            if (upiLayout != null) {
                upiLayout.setVisibility(View.VISIBLE);
            }
            TextView payByUpiText = this.owner.savedOptionTitle;

            if (payByUpiText != null) {
                Context context = owner.getContext();
                payByUpiText.setText(context != null ? context.getString(StringIds.payu_pay_by_upi_id) : null);
            }
            TextView orPhoneText = this.owner.savedOptionDetails;
            if (orPhoneText != null) {
                Context context2 = owner.getContext();
                orPhoneText.setText(context2 != null ? context2.getString(StringIds.payu_or_phone_number) : null);
            }
            // The details view is filled in the step above and hidden here. After a true value
            // only the title is visible, while the details still hold the or-phone-number text.
            TextView orPhoneText2 = this.owner.savedOptionDetails;
            if (orPhoneText2 != null) {
                orPhoneText2.setVisibility(View.GONE);
            }

        } else {
            RelativeLayout upiLayout2 = this.owner.addNewCardLayout;
            if (upiLayout2 != null) {
                upiLayout2.setVisibility(View.GONE);
            }

        }
    }
}
