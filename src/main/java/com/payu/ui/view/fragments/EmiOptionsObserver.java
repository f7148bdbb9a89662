/*
 * Stores each observed list in the fragment's emiOptions field, replacing the previous reference
 * rather than merging; no view is touched here.
 */
package com.payu.ui.view.fragments;

import java.util.ArrayList;

public final class EmiOptionsObserver implements androidx.lifecycle.Observer {

    public final AddCardFragment fragment;

    @Override
    public void onChanged(Object obj) {
        AddCardFragment addCardFragment = this.fragment;
        ArrayList arrayList = (ArrayList) obj;
        addCardFragment.emiOptions = arrayList;
    }

    public EmiOptionsObserver(AddCardFragment addCardFragment) {
        this.fragment = addCardFragment;
    }
}
