package com.payu.ui.view.fragments;

/**
 * Callback for a selected item.
 */
public interface CardFormListener {
    void onItemSelected(String text, Integer which);
}
