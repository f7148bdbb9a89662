/*
 * Reports a layout height for the saved cards screen to SavedCardsViewModel when the view tree
 * lays out, then starts watching for the saved cards to load. The height comes from a static cache
 * in ImageLoaderUtils, picked by whether the add card entry is hidden, or from the transparent
 * overlay's measured height when that cache is not positive. Once the height is set, a
 * SavedCardsLoadedObserver is registered on savedCardsLoaded with the fragment as lifecycle owner.
 */
package com.payu.ui.view.fragments;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.lifecycle.LiveData;

import com.payu.ui.model.utils.ImageLoaderUtils;
import com.payu.ui.viewmodel.SavedCardsViewModel;

public final class GlobalLayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final PaymentSavedCardsFragment fragment;

    public GlobalLayoutHeightListener(PaymentSavedCardsFragment paymentSavedCardsFragment) {
        this.fragment = paymentSavedCardsFragment;
    }

    @Override
    public void onGlobalLayout() {
        // A null context means the fragment is not attached to a host, so nothing is reported or
        // registered.
        if (this.fragment.getContext() != null) {
            PaymentSavedCardsFragment paymentSavedCardsFragment = this.fragment;
            // The fragment keeps a reference to this listener in globalLayoutListener on each pass
            // that gets this far.
            paymentSavedCardsFragment.globalLayoutListener = this;
            // A previously stored height wins; otherwise the overlay's measured height is used.
            if (paymentSavedCardsFragment.shouldHideAddCard) {
                int savedHeight = ImageLoaderUtils.savedHeightWithoutAddCard;
                // A cached value of 0 or less counts as unset; for example, 0 falls through to the
                // overlay's measured height.
                if (savedHeight > 0) {
                    SavedCardsViewModel savedCardsViewModel = paymentSavedCardsFragment.savedCardsViewModel;
                    if (savedCardsViewModel != null) {
                        savedCardsViewModel.setLayoutHeight(savedHeight);
                    }
                } else {
                    SavedCardsViewModel savedCardsViewModel2 = paymentSavedCardsFragment.savedCardsViewModel;
                    if (savedCardsViewModel2 != null) {
                        RelativeLayout relativeLayout = paymentSavedCardsFragment.transparentOverlay;
                        // This branch needs a non-null overlay, because a null one yields a null
                        // Integer and intValue() then throws.
                        savedCardsViewModel2.setLayoutHeight((relativeLayout != null ? Integer.valueOf(relativeLayout.getMeasuredHeight()) : null).intValue());
                    }
                }
            } else {
                // With the add card entry shown, the separate savedHeightWithAddCard cache is used
                // under the same positive-or-measure rule.
                int savedHeight2 = ImageLoaderUtils.savedHeightWithAddCard;
                if (savedHeight2 > 0) {
                    SavedCardsViewModel savedCardsViewModel3 = paymentSavedCardsFragment.savedCardsViewModel;
                    if (savedCardsViewModel3 != null) {
                        savedCardsViewModel3.setLayoutHeight(savedHeight2);
                    }
                } else {
                    SavedCardsViewModel savedCardsViewModel4 = paymentSavedCardsFragment.savedCardsViewModel;
                    if (savedCardsViewModel4 != null) {
                        RelativeLayout relativeLayout2 = paymentSavedCardsFragment.transparentOverlay;
                        savedCardsViewModel4.setLayoutHeight((relativeLayout2 != null ? Integer.valueOf(relativeLayout2.getMeasuredHeight()) : null).intValue());
                    }
                }
            }
            PaymentSavedCardsFragment paymentSavedCardsFragment2 = this.fragment;
            SavedCardsViewModel savedCardsViewModel5 = paymentSavedCardsFragment2.savedCardsViewModel;
            if (savedCardsViewModel5 != null) {
                LiveData liveData = savedCardsViewModel5.savedCardsLoaded;
                if (liveData != null) {
                    // Runs only after the height has been set, and the fragment as lifecycle owner
                    // ties this observer to its lifecycle.
                    liveData.observe(paymentSavedCardsFragment2, new SavedCardsLoadedObserver(paymentSavedCardsFragment2));
                }
            }
        }
    }
}
