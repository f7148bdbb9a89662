/*
 * When a Boolean turns true, this turns the payment fragment's add-new-card row into a
 * currency-choice entry. It shows the row, sets a choose-currency title, fills the details line
 * with the formatted amount plus the fragment's additional charge, swaps in an all-currencies icon
 * and hides the right arrow. When the Boolean turns false, the row is only hidden and the texts
 * and icons stay as they were. The amount is read from the API layer held by SdkUiInitializer.
 */
package com.payu.ui.view.fragments;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.PayUPaymentParams;
import com.payu.ui.R;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.utils.AmountFormatter;

import kotlin.text.StringsKt;

public final class CurrencyObserver implements Observer<Boolean> {
    public final PaymentFragment owner;

    public CurrencyObserver(PaymentFragment paymentFragment) {
        this.owner = paymentFragment;
    }

    @Override
    public final void onChanged(Boolean bool) {
        if (bool.booleanValue()) {
            BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
            String str = null;
            PayUPaymentParams payUPaymentParams;
            String payUAmount;
            Double n = (apiLayer == null || (payUPaymentParams = apiLayer.getPayUPaymentParams()) == null
                    || (payUAmount = payUPaymentParams.getAmount()) == null) ? null : StringsKt.toDoubleOrNull(payUAmount);
            if (n != null) {
                // Example: an amount of "100.00" with additionalCharge 5.5 gives 105.5.
                n = Double.valueOf(n.doubleValue() + this.owner.additionalCharge);
            }
            RelativeLayout relativeLayout = this.owner.addNewCardLayout;
            if (relativeLayout != null) {
                relativeLayout.setVisibility(0);
            }
            TextView textView = this.owner.savedOptionTitle;
            if (textView != null) {
                Context context = this.owner.getContext();
                // The title is set to null while the fragment has no context.
                textView.setText(context != null ? context.getString(R.string.payu_choose_currency_to_pay) : null);
            }
            TextView textView2 = this.owner.savedOptionDetails;
            if (textView2 != null) {
                Context context2 = this.owner.getContext();
                if (context2 != null) {
                    AmountFormatter amountFormatter = AmountFormatter.INSTANCE;
                    if (n != null) {
                        str = String.valueOf(n.doubleValue());
                    }
                    // When n is null, the formatter receives null. When the context is null, the
                    // details text is set to null.
                    str = context2.getString(R.string.payu_equivalent_to_amount, amountFormatter.format(str));
                }
                textView2.setText(str);
            }
            TextView textView3 = this.owner.savedOptionDetails;
            if (textView3 != null) {
                textView3.setVisibility(0);
            }
            ImageView imageView = this.owner.addIcon;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.payu_all_currencies);
            }
            ImageView imageView2 = this.owner.rightArrow;
            if (imageView2 != null) {
                imageView2.setVisibility(8);
            }
        } else {
            RelativeLayout relativeLayout2 = this.owner.addNewCardLayout;
            if (relativeLayout2 != null) {
                relativeLayout2.setVisibility(8);
            }
        }
    }
}
