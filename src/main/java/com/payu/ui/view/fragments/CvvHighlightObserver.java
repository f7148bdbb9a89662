/*
 * When the observed Boolean is true, gives the CVV field its highlighted background and hides any
 * CVV error text. False does nothing, so the highlight stays until another update, such as the CVV
 * error observer, replaces the background.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.ui.DrawableIds;

/**
 * AddCardFragment - Highlights CVV input background if active, hides error text
 */
public final class CvvHighlightObserver implements Observer<Boolean> {
    public final AddCardFragment owner;


    public CvvHighlightObserver(AddCardFragment owner) {
        this.owner = owner;
    }


    @Override
    public final void onChanged(Boolean shouldHighlight) {
        AddCardFragment this$0 = this.owner;

        // The Boolean is auto-unboxed here, so a non-null value is expected.
        if (shouldHighlight) {
            RelativeLayout cvvLayout = this$0.cvvLayout;

            if (cvvLayout != null) {
                cvvLayout.setBackgroundResource(DrawableIds.payu_rounded_corner_image_for_edittext_highlighted);
            }

            TextView cvvErrorText = owner.cvvErrorText;
            if (cvvErrorText != null) {
                cvvErrorText.setVisibility(View.GONE);
            }
        }

    }
}
