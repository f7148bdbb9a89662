/*
 * Puts each Bitmap emitted by LiveData into the bank-account fragment's bank image view. The view
 * field is read when the value arrives, and the update is dropped when it is null.
 */
package com.payu.ui.view.fragments;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

public final class BankImageObserver<T> implements Observer {
    public final BankAccountDetailsFragment fragment;

    public BankImageObserver(BankAccountDetailsFragment bankAccountDetailsFragment) {
        this.fragment = bankAccountDetailsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        ImageView bankImageView = this.fragment.bankImageView;
        if (bankImageView != null) {
            bankImageView.setImageBitmap(bitmap);
        }
    }
}
