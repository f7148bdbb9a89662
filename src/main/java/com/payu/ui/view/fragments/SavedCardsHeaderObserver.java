/*
 * Hides the saved-cards header when the observed Boolean is true and shows it when false, which is
 * the reverse of how the wallet footer observer maps its flag.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import androidx.lifecycle.Observer;

public final class SavedCardsHeaderObserver implements Observer {

    public final PaymentSavedCardsFragment fragment;

    public SavedCardsHeaderObserver(PaymentSavedCardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object visible) {
        // The mapping is inverted: for example, an emitted true gives GONE, not VISIBLE.
        if((Boolean) visible) {
            if(fragment.savedCardsHeader != null)
                fragment.savedCardsHeader.setVisibility(View.GONE);
        } else {
            if(fragment.savedCardsHeader != null)
                fragment.savedCardsHeader.setVisibility(View.VISIBLE);
        }
    }

}
