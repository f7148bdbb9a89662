package com.payu.ui.view.fragments;

import android.graphics.Bitmap;

import com.payu.base.listeners.OnFetchImageListener;

public final class ImageFetchListener implements OnFetchImageListener {

    public final CardSchemeObserver owner;

    public ImageFetchListener(CardSchemeObserver owner) {
        this.owner = owner;
    }

    @Override
    public void onImageGenerated(Bitmap bitmap) {
        // Shows the generated bitmap in issuerImage, reached through the owning
        // CardSchemeObserver's owner.
        if(this.owner.owner.issuerImage != null)
            this.owner.owner.issuerImage.setImageBitmap(bitmap);
    }

}
