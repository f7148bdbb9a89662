package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.EditText;

import com.payu.ui.viewmodel.SearchViewModel;

/**
 * PaymentFragment - Handles focus changes for search edit field
 */
public final class InputFocusListener implements View.OnFocusChangeListener {
    public final PaymentFragment owner;


    public InputFocusListener(PaymentFragment owner) {
        this.owner = owner;
    }


    /**
     * This only acts when focus is lost and the owner has a search view model. Text still in the
     * box sets searchKeyboard to true; an empty box clears the search.
     */
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        SearchViewModel searchViewModel;
        PaymentFragment this$0 = this.owner;

        if (!hasFocus && (searchViewModel = this$0.bankListViewModel) != null) {
            EditText searchEdit = owner.searchEditText;

            CharSequence text = searchEdit != null ? searchEdit.getText() : null;

            // String.valueOf turns a null text into "null", so a missing edit field counts as
            // non-empty.
            if (String.valueOf(text).length() > 0) {
                searchViewModel.searchKeyboard.setValue(Boolean.TRUE);
            } else {
                searchViewModel.clear();
            }
        }
    }
}
