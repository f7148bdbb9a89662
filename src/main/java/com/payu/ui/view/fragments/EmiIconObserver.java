/*
 * Puts each observed bitmap into the EMI icon view when that view exists. The value is passed
 * straight through, so a null bitmap clears the image.
 */
package com.payu.ui.view.fragments;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

public final class EmiIconObserver<T> implements Observer<T> {
    public final AddCardFragment owner;

    public EmiIconObserver(AddCardFragment addCardFragment) {
        this.owner = addCardFragment;
    }

    @Override
    public final void onChanged(T t) {
        Bitmap bitmap = (Bitmap) t;
        ImageView imageView = this.owner.emiIcon;
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
