/*
 * Copies each non-empty observed string into the add-card screen's new-card title, so the title
 * keeps its last text when null or empty values arrive.
 */
package com.payu.ui.view.fragments;

import android.widget.TextView;

import androidx.lifecycle.Observer;

/**
 * AddCardFragment - Sets add new card title text based on observed string
 */
public final class CardTitleObserver implements Observer<String> {
    public final AddCardFragment owner;


    public CardTitleObserver(AddCardFragment owner) {
        this.owner = owner;
    }


    @Override
    public final void onChanged(String str) {
        AddCardFragment this$0 = this.owner;
        // z is true for null or empty input, which is skipped.
        boolean z = str == null || str.length() == 0;

        if (!z) {
            TextView addNewCardTitle = this$0.addNewCardTitle;
            if (addNewCardTitle != null) {
                addNewCardTitle.setText(str);
            }
        }
    }
}
