/*
 * Reports an error on the saved-cards screen in two ways: a toast with the error message, and a
 * call to ImageLoaderUtils.showNoInternet with the same message, a cards drawable id and the
 * fragment's activity.
 */
package com.payu.ui.view.fragments;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.payu.base.models.ErrorResponse;
import com.payu.ui.DrawableIds;
import com.payu.ui.model.utils.AnalyticsHelper;
import com.payu.ui.model.utils.ImageLoaderUtils;

/**
 * PaymentSavedCardsFragment - Shows error toast when error occurs
 */
public final class ErrorToastObserver implements Observer<ErrorResponse> {
    public final PaymentSavedCardsFragment owner;


    public ErrorToastObserver(PaymentSavedCardsFragment owner) {
        this.owner = owner;
    }


    @Override
    public final void onChanged(ErrorResponse errorResponse) {

        Activity activity = this.owner.getActivity();
        // The toast is skipped when the fragment has no activity or the activity is finishing, and
        // it is built with the application context.
        if (activity != null && !activity.isFinishing()) {
            AnalyticsHelper.INSTANCE.showToast(activity.getApplicationContext(), errorResponse.getErrorMessage());
        }

        // This call runs even when the toast was skipped, and it may receive a null activity.
        ImageLoaderUtils.INSTANCE.showNoInternet(errorResponse.getErrorMessage(),
                DrawableIds.payu_cards, this.owner.getActivity());
    }
}
