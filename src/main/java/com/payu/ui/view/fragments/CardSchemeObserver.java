/*
 * Reacts to a detected card scheme. A non-null scheme is written into the BIN info of the view
 * model's card option, then an image request for that option goes through the SDK API layer with a
 * placeholder drawable and an ImageFetchListener wrapping this observer. A null scheme resets the
 * issuer image to the placeholder.
 */
package com.payu.ui.view.fragments;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.CardBinInfo;
import com.payu.base.models.CardScheme;
import com.payu.base.models.ImageParam;
import com.payu.base.models.PaymentOption;
import com.payu.ui.R;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.viewmodel.CardViewModel;

public final class CardSchemeObserver<T> implements Observer<T> {
    public final AddCardFragment owner;

    public CardSchemeObserver(AddCardFragment addCardFragment) {
        this.owner = addCardFragment;
    }

    @Override
    public final void onChanged(T t) {
        CardScheme cardScheme = (CardScheme) t;
        if (cardScheme != null) {
            CardViewModel cardViewModel = this.owner.viewModel;
            if (cardViewModel != null) {
                PaymentOption paymentOption = cardViewModel.cardOption;
                if (paymentOption != null) {
                    CardBinInfo cardBinInfo = paymentOption.getCardBinInfo();
                    if (cardBinInfo != null) {
                        // The scheme is stored before the image request is built, so the option
                        // handed to ImageParam already carries the new scheme.
                        cardBinInfo.setCardScheme(cardScheme);
                    }
                }
            }
            CardViewModel cardViewModel2 = this.owner.viewModel;
            ImageParam imageParam = new ImageParam(cardViewModel2 != null ? cardViewModel2.cardOption : null, true,
                    R.drawable.payu_cards_placeholder, null);
            BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
            if (apiLayer != null) {
                // With no API layer available, no image is requested and the issuer image keeps
                // what it showed.
                apiLayer.getImageForPaymentOption(imageParam, new ImageFetchListener(this));
            }
        } else {
            ImageView imageView = this.owner.issuerImage;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.payu_cards_placeholder);
            }
        }
    }
}
