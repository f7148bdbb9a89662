/*
 * Records the card type detected for the card being entered on the card option of the add-card
 * fragment's view model. If the option has no CardBinInfo yet, an empty one is created first so
 * the type has an object to land on. A null type, a null view model or a null card option makes
 * the call do nothing.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.base.models.CardBinInfo;
import com.payu.base.models.CardType;
import com.payu.base.models.PaymentOption;
import com.payu.ui.viewmodel.CardViewModel;

public final class CardTypeObserver implements Observer {
    public final AddCardFragment fragment;

    public CardTypeObserver(AddCardFragment addCardFragment) {
        this.fragment = addCardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CardType cardType = (CardType) obj;
        if (cardType != null) {
            CardViewModel viewModel = this.fragment.viewModel;
            PaymentOption paymentOption;
            CardBinInfo existingBinInfo;
            if (viewModel != null && (paymentOption = viewModel.cardOption) != null) {
                existingBinInfo = paymentOption.getCardBinInfo();
            } else {
                existingBinInfo = null;
            }
            // The bin info is created lazily; an existing one is kept, so any fields already set
            // on it survive.
            if (existingBinInfo == null) {
                viewModel = this.fragment.viewModel;
                if (viewModel != null) {
                    paymentOption = viewModel.cardOption;
                    if (paymentOption != null) {
                        paymentOption.setCardBinInfo(new CardBinInfo());
                    }
                }
            }
            // Reads the view model and option again after the possible creation above, then sets
            // only the card type field.
            viewModel = this.fragment.viewModel;
            if (viewModel != null) {
                paymentOption = viewModel.cardOption;
                if (paymentOption != null) {
                    CardBinInfo cardBinInfo = paymentOption.getCardBinInfo();
                    if (cardBinInfo != null) {
                        cardBinInfo.setCardType(cardType);
                    }
                }
            }
        }
    }
}
