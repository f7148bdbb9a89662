/*
 * Applies a new maximum card number length. It replaces the field's input filters with a single
 * LengthFilter. If the text already reaches the limit, it cuts the text to the limit and puts the
 * caret at its end.
 */
package com.payu.ui.view.fragments;

import android.text.InputFilter;

import androidx.lifecycle.Observer;

public final class CardNumberLengthObserver implements Observer {

    public final AddCardFragment fragment;

    public CardNumberLengthObserver(AddCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object maxLength) {

        // setFilters replaces all existing filters, including any set in the layout. The parameter
        // is unboxed here, so a null value throws.
        if(fragment.cardNumberEdit != null)
            fragment.cardNumberEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter((Integer) maxLength)});

        // A limit of 0 or less still installs the filter, which then refuses new input, but skips
        // trimming.
        if((Integer) maxLength > 0) {
            Integer currentLength = fragment.cardNumberEdit != null && fragment.cardNumberEdit.getText() != null ? fragment.cardNumberEdit.getText().length() : null;
            // Example: with a limit of 16 and 19 digits typed, the text becomes the first 16
            // digits with the caret at 16. At exactly 16 the same text is set again.
            if (currentLength != null && currentLength >= (int) maxLength) {
                String number = fragment.cardNumberEdit != null && fragment.cardNumberEdit.getText() != null ? fragment.cardNumberEdit.getText().toString() : null;
                if(fragment.cardNumberEdit != null)
                    fragment.cardNumberEdit.setText(number == null ? null : number.substring(0, (int) maxLength));
                if(fragment.cardNumberEdit != null)
                    fragment.cardNumberEdit.setSelection((int) maxLength);
            }
        }

    }

}
