/*
 * Pushes each observed bitmap into the wallet screen's image view, and skips the update while that
 * view is null.
 */
package com.payu.ui.view.fragments;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

/**
 * WalletFragment - Sets bitmap on the image view
 */
public final class BitmapImageObserver<T> implements Observer<Bitmap> {
    public final WalletFragment owner;


    public BitmapImageObserver(WalletFragment owner) {
        this.owner = owner;
    }


    @Override
    public final void onChanged(Bitmap bitmap) {
        ImageView bitmapImageView = this.owner.bitmapImageView;
        if (bitmapImageView != null) {
            // The bitmap is passed on as received, with no null check of its own.
            bitmapImageView.setImageBitmap(bitmap);
        }

    }
}
