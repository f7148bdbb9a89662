package com.payu.ui.view.fragments;

import android.widget.TextView;

import com.payu.ui.ColorIds;

/**
 * On true, enables verifyNumberText in the primary colour; on false, disables it and greys it with
 * payu_color_8f9dbd, so the colour follows the enabled state.
 */
public final class ButtonStateObserver<T> implements androidx.lifecycle.Observer {

    public final BaseCheckoutFragment fragment;

    @Override
    public void onChanged(Object obj) {
        BaseCheckoutFragment baseCheckoutFragment = this.fragment;
        if (((Boolean) obj).booleanValue()) {
            TextView textView = baseCheckoutFragment.verifyNumberText;
            if (textView != null) {
                textView.setEnabled(true);
            }
            // The colour step re-reads the field and also needs a non-null view.
            BaseCheckoutFragment baseCheckoutFragment2 = this.fragment;
            TextView textView2 = baseCheckoutFragment2.verifyNumberText;
            if (textView2 != null) {
                textView2.setTextColor(androidx.core.content.ContextCompat.getColor(baseCheckoutFragment2.getContext(), ColorIds.one_payu_colorPrimary));
                return;
            }
            return;
        }
        TextView textView3 = baseCheckoutFragment.verifyNumberText;
        if (textView3 != null) {
            textView3.setEnabled(false);
        }
        BaseCheckoutFragment baseCheckoutFragment3 = this.fragment;
        TextView textView4 = baseCheckoutFragment3.verifyNumberText;
        if (textView4 != null) {
            textView4.setTextColor(androidx.core.content.ContextCompat.getColor(baseCheckoutFragment3.getContext(), ColorIds.payu_color_8f9dbd));
        }
    }

    public ButtonStateObserver(BaseCheckoutFragment baseCheckoutFragment) {
        this.fragment = baseCheckoutFragment;
    }
}
