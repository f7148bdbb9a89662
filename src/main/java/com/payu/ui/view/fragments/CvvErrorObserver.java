/*
 * Drives the CVV field's error state from a nullable string. Null restores the normal rounded
 * background and hides the error text. Any other value, empty included, paints the red background
 * and shows that value as the error message.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.ui.DrawableIds;

/**
 * AddCardFragment - Updates CVV background and error text based on error string
 */
public final class CvvErrorObserver implements Observer<String> {
    public final AddCardFragment owner;


    public CvvErrorObserver(AddCardFragment owner) {
        this.owner = owner;
    }


    @Override
    public final void onChanged(String str) {

        AddCardFragment this$0 = this.owner;
        // Null, not empty, is the cleared state; an empty string still turns the field red with a
        // blank message.
        if (str == null) {

            RelativeLayout cvvLayout = this$0.cvvLayout;
            if (cvvLayout != null) {
                cvvLayout.setBackgroundResource(DrawableIds.payu_rounded_corner_image_for_edittext);
            }

            TextView cvvErrorText = owner.cvvErrorText;
            if (cvvErrorText != null) {
                cvvErrorText.setVisibility(View.GONE);
            }
        } else {

            RelativeLayout cvvLayout2 = this$0.cvvLayout;
            if (cvvLayout2 != null) {
                cvvLayout2.setBackgroundResource(DrawableIds.payu_rounded_corner_image_red);
            }

            // The layout and the error text are null-checked on their own, so a missing one does
            // not stop the other from updating.
            TextView cvvErrorText2 = owner.cvvErrorText;
            if (cvvErrorText2 != null) {
                cvvErrorText2.setVisibility(View.VISIBLE);
            }

            TextView cvvErrorText3 = owner.cvvErrorText;
            if (cvvErrorText3 != null) {
                cvvErrorText3.setText(str);
            }
        }

    }
}
