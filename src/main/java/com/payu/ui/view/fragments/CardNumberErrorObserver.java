/*
 * Shows or clears the card number error in offerText. A message gives the card number layout the
 * red border and shows the message in offerText in red. Null restores the plain border and hides
 * offerText. It also resets offerText's text to the payu_offer_s string and its colour to blue, so
 * later use of that view starts from that state.
 */
package com.payu.ui.view.fragments;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.payu.ui.R;

public final class CardNumberErrorObserver<T> implements Observer<T> {
    public final AddCardFragment owner;

    public CardNumberErrorObserver(AddCardFragment addCardFragment) {
        this.owner = addCardFragment;
    }

    @Override
    public final void onChanged(T t) {
        // The posted value must be a String or null; anything else fails this cast.
        String str = (String) t;
        if (str == null) {
            RelativeLayout relativeLayout = this.owner.cardNumberLayout;
            if (relativeLayout != null) {
                relativeLayout.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext);
            }
            TextView textView = this.owner.offerText;
            if (textView != null) {
                textView.setText(this.owner.getResources().getString(R.string.payu_offer_s));
            }
            TextView textView2 = this.owner.offerText;
            if (textView2 != null) {
                // 8 is View.GONE.
                textView2.setVisibility(8);
            }
            TextView textView3 = this.owner.offerText;
            if (textView3 != null) {
                // Needs the fragment attached, since getContext returns null otherwise.
                textView3.setTextColor(ContextCompat.getColor(this.owner.getContext(), R.color.payu_color_0065ff));
            }
            return;
        }
        RelativeLayout relativeLayout2 = this.owner.cardNumberLayout;
        if (relativeLayout2 != null) {
            // The error border replaces whatever border the layout had.
            relativeLayout2.setBackgroundResource(R.drawable.payu_rounded_corner_image_red);
        }
        TextView textView4 = this.owner.offerText;
        if (textView4 != null) {
            textView4.setText(str);
        }
        TextView textView5 = this.owner.offerText;
        if (textView5 != null) {
            // 0 is View.VISIBLE.
            textView5.setVisibility(0);
        }
        TextView textView6 = this.owner.offerText;
        if (textView6 != null) {
            textView6.setTextColor(ContextCompat.getColor(this.owner.getContext(), R.color.payu_color_de350b));
        }
    }
}
