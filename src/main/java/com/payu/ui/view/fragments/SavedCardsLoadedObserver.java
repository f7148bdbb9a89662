/*
 * Finishes setting up the saved-cards screen once LiveData reports that loading is done. It stores
 * the view model's layout id on the fragment and in one of two static slots on ImageLoaderUtils.
 * It then detaches the fragment's global layout listener from the overlay. Next it posts the
 * summary heading and a card-specific custom note to the view model. Last, it asks the view model
 * to select the stored layout. The view model is read again before each stage, and a false value
 * does nothing.
 */
package com.payu.ui.view.fragments;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.BaseConfig;
import com.payu.base.models.CustomNote;
import com.payu.base.models.PaymentType;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.StringIds;
import com.payu.ui.model.utils.ImageLoaderUtils;
import com.payu.ui.viewmodel.SavedCardsViewModel;

import java.util.ArrayList;

public final class SavedCardsLoadedObserver implements Observer {
    public final PaymentSavedCardsFragment fragment;

    public SavedCardsLoadedObserver(PaymentSavedCardsFragment paymentSavedCardsFragment) {
        this.fragment = paymentSavedCardsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            PaymentSavedCardsFragment paymentSavedCardsFragment = this.fragment;
            SavedCardsViewModel savedCardsViewModel = paymentSavedCardsFragment.savedCardsViewModel;
            String customNote = null;
            Integer layoutId;
            if (savedCardsViewModel != null) {
                layoutId = savedCardsViewModel.layoutId;
            } else {
                layoutId = null;
            }
            // Saved-option and manage flows (no add-card row) share one static slot; every other
            // flow writes the slot with the add-card row.
            paymentSavedCardsFragment.pendingLayoutId = layoutId;
            if (paymentSavedCardsFragment.shouldHideAddCard || paymentSavedCardsFragment.shouldShowManageCards) {
                ImageLoaderUtils.savedHeightWithoutAddCard = layoutId;
            } else {
                ImageLoaderUtils.savedHeightWithAddCard = layoutId;
            }
            RelativeLayout savedCardsLayout = this.fragment.transparentOverlay;
            if (savedCardsLayout != null) {
                ViewTreeObserver viewTreeObserver = savedCardsLayout.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    // Detaches the fragment's listener from the overlay's view tree so it gets no
                    // further layout passes; nothing happens when the overlay view is null.
                    viewTreeObserver.removeOnGlobalLayoutListener(this.fragment.globalLayoutListener);
                }
            }
            paymentSavedCardsFragment = this.fragment;
            savedCardsViewModel = paymentSavedCardsFragment.savedCardsViewModel;
            if (savedCardsViewModel != null) {
                // Saved-option mode, where the add-card entry is hidden, gets the
                // payu_saved_option heading. Every other mode, manage mode included, gets
                // payu_saved_card.
                if (paymentSavedCardsFragment.shouldHideAddCard) {
                    savedCardsViewModel.summaryText.setValue(savedCardsViewModel.getApplication().getString(StringIds.payu_saved_option));
                } else {
                    savedCardsViewModel.summaryText.setValue(savedCardsViewModel.getApplication().getString(StringIds.payu_saved_card));
                }
                androidx.lifecycle.MutableLiveData<String> customNoteLiveData = savedCardsViewModel.message;
                PaymentType paymentType = PaymentType.CARD;
                // The note list comes from the SDK-wide config on SdkUiInitializer's API layer. A
                // missing layer or config is treated like a missing list.
                BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                BaseConfig config;
                ArrayList<CustomNote> customNoteDetails;
                if (apiLayer != null && (config = apiLayer.getConfig()) != null) {
                    customNoteDetails = config.getCustomNoteDetails();
                } else {
                    customNoteDetails = null;
                }
                // Worked cases: a missing list posts an empty string. Notes tagged [CARD] and then
                // [CARD, another type] post the second note's text. Notes with no CARD category
                // leave the empty string.
                if (customNoteDetails == null || !customNoteDetails.isEmpty()) {
                    customNote = "";
                    if (customNoteDetails != null) {
                        // The last note whose categories include card payments wins
                        for (CustomNote note : customNoteDetails) {
                            if (note.getCustom_note_category() != null) {
                                ArrayList<PaymentType> categories = note.getCustom_note_category();
                                if (categories != null && categories.contains(paymentType)) {
                                    customNote = note.getCustom_note();
                                }
                            }
                        }
                    }
                }
                customNoteLiveData.setValue(customNote);
            }
            paymentSavedCardsFragment = this.fragment;
            savedCardsViewModel = paymentSavedCardsFragment.savedCardsViewModel;
            if (savedCardsViewModel != null) {
                // Runs last, so the layout selected is the pendingLayoutId this call set at the
                // start.
                savedCardsViewModel.selectLayout(paymentSavedCardsFragment.pendingLayoutId.intValue());
            }
        }
    }
}
