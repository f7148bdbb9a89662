/*
 * Loads the image described by each non-null AlertModel into the add card fragment's expiry
 * tooltip icon. The URL comes from ImageLoaderUtils.resolveImageUrl, which is given the alert's
 * image and placeholder URLs.
 */
package com.payu.ui.view.fragments;

import android.app.Activity;
import android.widget.ImageView;

import com.payu.ui.model.models.AlertModel;
import com.payu.ui.model.utils.ImageLoaderUtils;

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
            ImageLoaderUtils imageLoaderUtils = ImageLoaderUtils.instance;
            Activity lifecycleActivity = fragment.getActivity();
            ImageView imageView = fragment.expiryTooltipIcon;
            // A finishing or destroyed activity is never used as the load context, so the emission
            // is dropped. Null emissions were already ignored above.
            if (!lifecycleActivity.isFinishing() && !lifecycleActivity.isDestroyed()) {
                imageLoaderUtils.load(lifecycleActivity, imageView, null, imageLoaderUtils.resolveImageUrl(alertModel.imageUrl, alertModel.placeholderUrl, lifecycleActivity, false, null));
            }
        }
    }
}
