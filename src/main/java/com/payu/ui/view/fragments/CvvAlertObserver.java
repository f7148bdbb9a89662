/*
 * Passes each non-null alert model to the shared alert presenter from ImageLoaderUtils, together
 * with the fragment's activity and its CVV tooltip icon; null values are ignored.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.ui.model.models.AlertModel;
import com.payu.ui.model.utils.ImageLoaderUtils;

public final class CvvAlertObserver implements Observer {
    public final AddCardFragment fragment;

    public CvvAlertObserver(AddCardFragment addCardFragment) {
        this.fragment = addCardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AlertModel alertModel = (AlertModel) obj;
        if (alertModel != null) {
            ImageLoaderUtils.alertPresenter.showAlert(this.fragment.getActivity(), this.fragment.cvvTooltipIcon, null, alertModel);
        }
    }
}
