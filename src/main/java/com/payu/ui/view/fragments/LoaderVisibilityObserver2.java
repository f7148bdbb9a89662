package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

/**
 * Shows consentText on true and sets it GONE on false, so a hidden label takes no layout space.
 */
public final class LoaderVisibilityObserver2<T> implements androidx.lifecycle.Observer {

    public final BaseCheckoutFragment fragment;

    @Override
    public void onChanged(Object obj) {
        BaseCheckoutFragment baseCheckoutFragment = this.fragment;
        if (((Boolean) obj).booleanValue()) {
            TextView textView = baseCheckoutFragment.consentText;
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        TextView textView2 = baseCheckoutFragment.consentText;
        if (textView2 != null) {
            textView2.setVisibility(View.GONE);
        }
    }

    public LoaderVisibilityObserver2(BaseCheckoutFragment baseCheckoutFragment) {
        this.fragment = baseCheckoutFragment;
    }
}
