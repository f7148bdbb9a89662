/*
 * Stores the posted Boolean in the fragment's connectivityCheckPending field, then shows
 * consentText on true and hides it on false.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

public final class CardConsentObserver implements androidx.lifecycle.Observer {

    public final AddCardFragment fragment;

    @Override
    public void onChanged(Object obj) {
        AddCardFragment addCardFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        // Stored before the view is checked, so the flag is set even while consentText is unbound.
        addCardFragment.connectivityCheckPending = bool;
        // Unboxing here throws on a null value, after the field has already been set to null.
        if (bool) {
            TextView textView = addCardFragment.consentText;
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        TextView textView2 = addCardFragment.consentText;
        if (textView2 != null) {
            textView2.setVisibility(View.GONE);
        }
    }

    public CardConsentObserver(AddCardFragment addCardFragment) {
        this.fragment = addCardFragment;
    }
}
