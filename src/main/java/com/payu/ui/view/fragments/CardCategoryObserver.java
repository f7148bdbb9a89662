/*
 * Copies a category posted by the view model into the CardBinInfo of CardViewModel's cardOption.
 * If the option has no CardBinInfo yet, it first gives it a new, empty one. A null category is
 * ignored, and nothing happens while the view model or its card option is missing.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.base.models.CardBinInfo;
import com.payu.base.models.PaymentOption;
import com.payu.ui.viewmodel.CardViewModel;

public final class CardCategoryObserver<T> implements Observer<T> {
    public final AddCardFragment owner;

    public CardCategoryObserver(AddCardFragment addCardFragment) {
        this.owner = addCardFragment;
    }

    @Override
    public final void onChanged(T t) {
        PaymentOption paymentOption;
        PaymentOption paymentOption2;
        CardBinInfo cardBinInfo = null;
        // The posted value must be a String or null; anything else fails this cast.
        String category = (String) t;
        if (category != null) {
            CardViewModel cardViewModel = this.owner.viewModel;
            if (!(cardViewModel == null || (paymentOption2 = cardViewModel.cardOption) == null)) {
                cardBinInfo = paymentOption2.getCardBinInfo();
            }
            // With no bin info yet, a new one is attached so the category has somewhere to go.
            if (cardBinInfo == null) {
                CardViewModel cardViewModel2 = this.owner.viewModel;
                if (!(cardViewModel2 == null || (paymentOption = cardViewModel2.cardOption) == null)) {
                    paymentOption.setCardBinInfo(new CardBinInfo());
                }
            }
            // Reads the bin info back from the option rather than reusing cardBinInfo, so an
            // object just created above is the one updated.
            CardViewModel cardViewModel3 = this.owner.viewModel;
            if (cardViewModel3 != null) {
                PaymentOption paymentOption3 = cardViewModel3.cardOption;
                CardBinInfo cardBinInfo2 = paymentOption3 != null ? paymentOption3.getCardBinInfo() : null;
                if (cardBinInfo2 != null) {
                    cardBinInfo2.setCardCategory(category);
                }
            }
        }
    }
}
