/*
 * Asks the input method manager to show the soft keyboard for the given view, on behalf of the
 * add-card fragment.
 */
package com.payu.ui.view.fragments;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class SoftInputRunnable implements Runnable {
    public final AddCardFragment owner;
    public final View view;

    public SoftInputRunnable(AddCardFragment addCardFragment, View view) {
        this.owner = addCardFragment;
        this.view = view;
    }

    @Override
    public final void run() {
        InputMethodManager inputMethodManager;
        Activity activity = this.owner.getActivity();
        // The fragment may be detached when this runs. In that case the activity is null and the
        // request is skipped.
        if (activity != null) {
            inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
        } else {
            inputMethodManager = null;
        }
        if (inputMethodManager != null) {
            // The request is also skipped when the system input method service is unavailable.
            inputMethodManager.showSoftInput(this.view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
