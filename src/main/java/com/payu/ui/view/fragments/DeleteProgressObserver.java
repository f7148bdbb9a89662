/*
 * Shows a blocking please-wait dialog while a Boolean is true and dismisses it when the Boolean is
 * false. The dialog is kept in the static ImageLoaderUtils.progressDialog field, so it is shared
 * with any other code that uses that field rather than owned by this fragment.
 */
package com.payu.ui.view.fragments;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.lifecycle.Observer;

import com.payu.ui.R;
import com.payu.ui.model.utils.ImageLoaderUtils;

public final class DeleteProgressObserver<T> implements Observer<T> {
    public final PaymentSavedCardsFragment owner;

    public DeleteProgressObserver(PaymentSavedCardsFragment paymentSavedCardsFragment) {
        this.owner = paymentSavedCardsFragment;
    }

    @Override
    public final void onChanged(T t) {
        if (((Boolean) t).booleanValue()) {
            Context context2 = this.owner.getContext();
            if (context2 != null) {
                ProgressDialog progressDialog = ImageLoaderUtils.progressDialog;
                // The dialog is built lazily with the fragment's context and made non-cancelable
                // so a back press cannot close it. An existing dialog is just shown again.
                if (progressDialog == null) {
                    ProgressDialog progressDialog2 = new ProgressDialog(context2);
                    ImageLoaderUtils.progressDialog = progressDialog2;
                    progressDialog2.setMessage(context2.getString(R.string.payu_please_wait));
                    ImageLoaderUtils.progressDialog.setCancelable(false);
                    ImageLoaderUtils.progressDialog.show();
                } else {
                    progressDialog.show();
                }
            }
        } else {
            ProgressDialog progressDialog3 = ImageLoaderUtils.progressDialog;
            if (progressDialog3 != null && progressDialog3.isShowing()) {
                ImageLoaderUtils.progressDialog.dismiss();
                // The field is cleared after dismissal so the next true builds a fresh dialog on
                // the current context. A dialog that exists but is not showing keeps its
                // reference.
                ImageLoaderUtils.progressDialog = null;
            }
        }
    }
}
