/*
 * On a true value, gives the EMI installment layout the highlighted field background and, if the
 * fragment still has a context, recolours the select-installment text with a fixed colour; false
 * changes nothing.
 */
package com.payu.ui.view.fragments;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.payu.ui.ColorIds;
import com.payu.ui.DrawableIds;

public final class EmiHighlightObserver implements androidx.lifecycle.Observer {

    public final AddCardFragment fragment;

    @Override
    public void onChanged(Object obj) {
        AddCardFragment addCardFragment = this.fragment;
        if (((Boolean) obj).booleanValue()) {
            RelativeLayout relativeLayout = addCardFragment.emiInstallmentLayout;
            if (relativeLayout != null) {
                relativeLayout.setBackgroundResource(DrawableIds.payu_rounded_corner_image_for_edittext_highlighted);
            }
            // The context check comes before ContextCompat.getColor, which needs a context; a
            // detached fragment therefore skips only the recolouring, not the background change.
            if (addCardFragment.getContext() != null) {
                AddCardFragment addCardFragment2 = this.fragment;
                TextView textView = addCardFragment2.selectInstallmentText;
                if (textView != null) {
                    textView.setTextColor(androidx.core.content.ContextCompat.getColor(addCardFragment2.getContext(), ColorIds.payu_color_0d1b2e));
                }
            }
        }
    }

    public EmiHighlightObserver(AddCardFragment addCardFragment) {
        this.fragment = addCardFragment;
    }
}
