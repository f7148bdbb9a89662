/*
 * Records a non-null save-card flag on the card view model. When that flag is true and the view
 * model reports the bank as down, it turns the card number field red and shows a bank-down message
 * in red in the offer text. A null flag does nothing, and a false flag only updates the view
 * model.
 */
package com.payu.ui.view.fragments;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.payu.ui.R;
import com.payu.ui.viewmodel.CardViewModel;

public final class SaveCardAllowedObserver<T> implements Observer<T> {
    public final AddCardFragment owner;

    public SaveCardAllowedObserver(AddCardFragment addCardFragment) {
        this.owner = addCardFragment;
    }

    @Override
    public final void onChanged(T t) {
        Boolean bool = (Boolean) t;
        if (bool != null) {
            CardViewModel cardViewModel = this.owner.viewModel;
            if (cardViewModel != null) {
                // The flag is stored before the bank-down check, so the view model holds it even
                // when no warning is shown.
                cardViewModel.saveCardEnabled = bool;
            }
            CardViewModel cardViewModel2 = this.owner.viewModel;
            Boolean bankDown = cardViewModel2 != null ? Boolean.valueOf(cardViewModel2.bankDown) : null;
            if (bool.booleanValue() && bankDown.booleanValue()) {
                RelativeLayout relativeLayout = this.owner.cardNumberLayout;
                if (relativeLayout != null) {
                    relativeLayout.setBackgroundResource(R.drawable.payu_rounded_corner_image_red);
                }
                TextView textView = this.owner.offerText;
                if (textView != null) {
                    // The offer text is reused for the warning, replacing any offer message the
                    // offer observer had put there.
                    textView.setText(this.owner.getResources().getString(R.string.payu_bankdown));
                }
                TextView textView2 = this.owner.offerText;
                if (textView2 != null) {
                    textView2.setVisibility(0);
                }
                TextView textView3 = this.owner.offerText;
                if (textView3 != null) {
                    textView3.setTextColor(ContextCompat.getColor(this.owner.getContext(), R.color.payu_color_de350b));
                }
            }
        }
    }
}
