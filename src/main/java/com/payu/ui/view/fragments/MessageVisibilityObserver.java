/*
 * Reveals the payment fragment's summary layout and puts the message string from LiveData in its
 * title, but only when the string is non-empty.
 */
package com.payu.ui.view.fragments;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class MessageVisibilityObserver implements Observer {
    public final PaymentFragment fragment;

    public MessageVisibilityObserver(PaymentFragment paymentFragment) {
        this.fragment = paymentFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        if (str != null) {
            // Null and empty strings change nothing. The layout is never hidden here, so once it
            // is shown it stays visible through later empty values.
            if ((str.length() == 0 ? 1 : 0) == 0) {
                RelativeLayout messageLayout = this.fragment.siSummaryLayout;
                if (messageLayout != null) {
                    messageLayout.setVisibility(0);
                }
                TextView messageText = this.fragment.siSummaryTitle;
                if (messageText != null) {
                    messageText.setText(str);
                }
            }
        }
    }
}
