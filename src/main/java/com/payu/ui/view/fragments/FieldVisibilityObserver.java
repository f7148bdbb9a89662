package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

/**
 * Shows verifiedText for true and sets it GONE for false; nothing changes while the view is null.
 */
public final class FieldVisibilityObserver<T> implements androidx.lifecycle.Observer {

    public final BaseCheckoutFragment fragment;

    @Override
    public void onChanged(Object obj) {
        BaseCheckoutFragment baseCheckoutFragment = this.fragment;
        if (((Boolean) obj).booleanValue()) {
            TextView textView = baseCheckoutFragment.verifiedText;
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        TextView textView2 = baseCheckoutFragment.verifiedText;
        if (textView2 != null) {
            textView2.setVisibility(View.GONE);
        }
    }

    public FieldVisibilityObserver(BaseCheckoutFragment baseCheckoutFragment) {
        this.fragment = baseCheckoutFragment;
    }
}
