package com.payu.ui.view.fragments;

import android.app.Activity;
import android.widget.ImageView;

import com.payu.ui.model.models.AlertModel;
import com.payu.ui.model.utils.ImageLoaderUtils;

/**
 * Shows each non-null AlertModel as a tooltip anchored to the expiry tooltip icon. Null models are
 * ignored.
 */
public final class ImageLoadObserver implements androidx.lifecycle.Observer {
    public final AddCardFragment owner;

    public ImageLoadObserver(AddCardFragment addCardFragment) {
        this.owner = addCardFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AddCardFragment fragment = this.owner;
        AlertModel alertModel = (AlertModel) obj;
        if (alertModel != null) {
            Activity lifecycleActivity = fragment.getActivity();
            ImageView imageView = fragment.expiryTooltipIcon;
            // The tooltip is shown only while the activity is neither finishing nor destroyed, so
            // none opens over a dead activity.
            if (!lifecycleActivity.isFinishing() && !lifecycleActivity.isDestroyed()) {
                ImageLoaderUtils.alertPresenter.showAlert(lifecycleActivity, imageView, null, alertModel);
            }
        }
    }
}
