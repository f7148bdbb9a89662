/*
 * Null clears the expiry error: the field's normal rounded background returns and the error text
 * is hidden. Any non-null string, even an empty one, turns the background red, shows the error
 * text and sets it to that string. It mirrors the CVV error observer but acts on the expiry views.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.ui.DrawableIds;

/**
 * AddCardFragment - Updates expiry input UI based on error string
 */
public final class ExpiryErrorObserver implements Observer<String> {
    public final AddCardFragment owner;


    public ExpiryErrorObserver(AddCardFragment owner) {
        this.owner = owner;
    }


    @Override
    public final void onChanged(String str) {
        AddCardFragment this$0 = this.owner;
        // The test is for null only, so clearing the error needs a null emission rather than an
        // empty string.
        if (str == null) {
            RelativeLayout expiryLayout = this$0.expiryLayout;
            if (expiryLayout != null) {
                expiryLayout.setBackgroundResource(DrawableIds.payu_rounded_corner_image_for_edittext);
            }
            TextView expiryErrorText = owner.expiryErrorText;
            if (expiryErrorText != null) {
                expiryErrorText.setVisibility(View.GONE);
            }

        } else {

            RelativeLayout expiryLayout2 = this$0.expiryLayout;
            if (expiryLayout2 != null) {
                expiryLayout2.setBackgroundResource(DrawableIds.payu_rounded_corner_image_red);
            }
            TextView expiryErrorText2 = owner.expiryErrorText;
            if (expiryErrorText2 != null) {
                expiryErrorText2.setVisibility(View.VISIBLE);
            }
            TextView expiryErrorText3 = owner.expiryErrorText;
            if (expiryErrorText3 != null) {
                expiryErrorText3.setText(str);
            }
        }

    }
}
