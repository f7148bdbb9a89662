/*
 * On true, gives the expiry field its highlighted background and hides the expiry error text (8 is
 * GONE). On false nothing changes, so the background stays until the expiry error observer or
 * another update sets it.
 */
package com.payu.ui.view.fragments;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.payu.ui.DrawableIds;

public final class ExpiryHighlightObserver implements androidx.lifecycle.Observer {

    public final AddCardFragment fragment;

    @Override
    public void onChanged(Object obj) {
        AddCardFragment addCardFragment = this.fragment;
        if (((Boolean) obj).booleanValue()) {
            RelativeLayout relativeLayout = addCardFragment.expiryLayout;
            if (relativeLayout != null) {
                relativeLayout.setBackgroundResource(DrawableIds.payu_rounded_corner_image_for_edittext_highlighted);
            }
            TextView textView = this.fragment.expiryErrorText;
            if (textView != null) {
                textView.setVisibility(8);
            }
        }
    }

    public ExpiryHighlightObserver(AddCardFragment addCardFragment) {
        this.fragment = addCardFragment;
    }
}
