/*
 * Lays out the checkout screen's payment options section from an observed options model. A model
 * with no payment modes hides both the quick options and the saved options layouts. A locked model
 * turns the saved options layout into a prompt with a lock icon, an unlock message and a line
 * built from the user's phone, and hides the view-all button and the offer text. Any other model
 * is handed to the fragment's showQuickOptions.
 */
package com.payu.ui.view.fragments;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.PayUPaymentParams;
import com.payu.ui.ColorIds;
import com.payu.ui.DrawableIds;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.StringIds;
import com.payu.ui.ViewIds;
import com.payu.ui.model.models.PaymentOptionsModel;

import java.util.Collection;

/**
 * CheckoutPaymentOptionsFragment - Updates UI for payment options list or saved options
 */
public final class SavedOptionsObserver implements Observer<PaymentOptionsModel> {
    public final CheckoutPaymentOptionsFragment owner;


    public SavedOptionsObserver(CheckoutPaymentOptionsFragment owner) {
        this.owner = owner;
    }


    @Override
    public final void onChanged(PaymentOptionsModel model) {
        CheckoutPaymentOptionsFragment this$0 = this.owner;
        Collection collection;
        // z is true for a null model, a null paymentModes collection or an empty one, and each of
        // these cases leads to the hiding code at the end.
        boolean z = (model == null || (collection = model.paymentModes) == null || collection.isEmpty()) == true;


        if (!z) {
            // locked selects the unlock prompt. Otherwise the model goes to showQuickOptions.
            if (model.locked) {
                RelativeLayout savedOptionsLayout2 = this$0.savedOptionsLayout;
                if (savedOptionsLayout2 != null) {
                    savedOptionsLayout2.setVisibility(View.VISIBLE);
                }
                // The view-all button is hidden with GONE, so it takes no space beside the prompt.
                TextView viewAllButton = this.owner.viewAllButton;
                if (viewAllButton != null) {
                    viewAllButton.setVisibility(View.GONE);
                }
                RelativeLayout savedOptionsLayout3 = this.owner.savedOptionsLayout;
                if (savedOptionsLayout3 != null) {
                    // The background uses the colour resource payu_color_ffffff, resolved through
                    // the fragment's context.
                    savedOptionsLayout3.setBackgroundColor(ContextCompat.getColor(owner.getContext(), ColorIds.payu_color_ffffff));
                }
                ImageView optionIcon = null;
                Context context = null;

                RelativeLayout savedOptionsLayout4 = this.owner.savedOptionsLayout;
                if (savedOptionsLayout4 != null) {
                    // The child views are looked up by id inside savedOptionsLayout, so they come
                    // from that layout and not from the rest of the screen. Each lookup is skipped
                    // when the layout is null.
                    optionIcon = savedOptionsLayout4.findViewById(ViewIds.ivPaymentOptionIcon);
                }

                ImageView optionsIcon = optionIcon;

                if (optionsIcon != null) {
                    Context context3 = owner.getContext();

                    if (context3 != null) {
                        context = context3;
                    }

                    // Without a context the icon's drawable is set to null. Otherwise the icon
                    // shows the payu_lock drawable.
                    optionsIcon.setImageDrawable(context != null ? context.getDrawable(DrawableIds.payu_lock) : null);
                }


                RelativeLayout savedOptionsLayout5 = this.owner.savedOptionsLayout;
                TextView paymentOptionName = savedOptionsLayout5 != null ? savedOptionsLayout5.findViewById(ViewIds.tvPaymentOptionName) : null;

                TextView optionName = paymentOptionName;

                if (optionName != null) {
                    Context context4 = owner.getContext();
                    // The name text becomes the payu_unlock_saved_options string, or null when no
                    // context is available.
                    optionName.setText(context4 != null ? context4.getString(StringIds.payu_unlock_saved_options) : null);
                }


                RelativeLayout savedOptionsLayout6 = this.owner.savedOptionsLayout;

                TextView paymentOptionDetails = savedOptionsLayout6 != null ? savedOptionsLayout6.findViewById(ViewIds.tvPaymentOptionDetails) : null;

                TextView titleText = paymentOptionDetails;

                if (titleText != null) {
                    Context context5 = owner.getContext();
                    String phone = null;
                    if (context5 != null) {
                        // The phone comes from the payment params of the SDK's api layer. If the
                        // api layer or the params are missing, phone stays null and is still
                        // passed as the format argument.
                        BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                        if (apiLayer != null) {
                            PayUPaymentParams payUPaymentParams = apiLayer.getPayUPaymentParams();
                            if (payUPaymentParams != null) {
                                phone = payUPaymentParams.getPhone();
                            }
                        }
                    }
                    // getString formats StringIds.of_user with phone as its single argument, and
                    // the text is null when there is no context.
                    titleText.setText(context5 != null ? context5.getString(StringIds.of_user, phone) : null);
                }


                RelativeLayout savedOptionsLayout7 = this.owner.savedOptionsLayout;

                TextView offerText = savedOptionsLayout7 != null ? savedOptionsLayout7.findViewById(ViewIds.tvOfferText) : null;

                if (offerText != null) {
                    // The offer line is hidden, so the locked prompt shows only the icon, the name
                    // and the details.
                    offerText.setVisibility(View.GONE);
                }
                // Returning here stops the final block from hiding the layout that was just made
                // visible.
                return;

            } else {
                // Unlocked, non-empty models go to showQuickOptions, and the return again skips
                // the hiding code below.
                owner.showQuickOptions(model);
                return;
            }

        }


        // This point is reached only for a null or empty model. Both the quick options and the
        // saved options layouts are removed with GONE, so the section takes no space.
        LinearLayout quickOptionsLayout = this.owner.quickOptionsLayout;
        if (quickOptionsLayout != null) {
            quickOptionsLayout.setVisibility(View.GONE);
        }

        RelativeLayout savedOptionsLayout = this.owner.savedOptionsLayout;
        if (savedOptionsLayout != null) {
            savedOptionsLayout.setVisibility(View.GONE);
        }
    }
}
