package com.payu.ui.view.fragments;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.lifecycle.Observer;

import com.payu.ui.StringIds;
import com.payu.ui.model.utils.ImageLoaderUtils;

/**
 * AddCardFragment - Shows or hides progress dialog based on boolean
 */
public final class ProgressDialogObserver implements Observer<Boolean> {
    public final AddCardFragment owner;


    public ProgressDialogObserver(AddCardFragment owner) {
        this.owner = owner;
    }


    /**
     * The dialog is a shared static in ImageLoaderUtils. It is built once and reused while it
     * exists (the checkout activity drops it when destroyed); it cannot be cancelled by the user,
     * and without a context nothing is shown.
     */
    @Override
    public final void onChanged(Boolean visible) {

        if (visible) {
            Context context2 = this.owner.getContext();
            if (context2 != null) {
                ProgressDialog progressDialog = ImageLoaderUtils.progressDialog;
                if (progressDialog == null) {
                    ImageLoaderUtils.progressDialog = new ProgressDialog(context2);
                    ImageLoaderUtils.progressDialog.setMessage(context2.getString(StringIds.payu_please_wait));
                    ImageLoaderUtils.progressDialog.setCancelable(false);
                    ImageLoaderUtils.progressDialog.show();
                    return;
                }
                progressDialog.show();
            }
        } else {
            ProgressDialog progressDialog2 = ImageLoaderUtils.progressDialog;
            if (progressDialog2 != null && progressDialog2.isShowing()) {
                // The static is cleared only after a dismiss, so a dialog that is not showing
                // stays cached and is reused by the next show.
                ImageLoaderUtils.progressDialog.dismiss();
                ImageLoaderUtils.progressDialog = null;
            }
        }
    }
}
