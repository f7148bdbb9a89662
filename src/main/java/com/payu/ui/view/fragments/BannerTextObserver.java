/*
 * Reveals the wallet screen's banner and fills its text view whenever a non-empty string arrives.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

/**
 * WalletFragment - Shows banner layout if text is not empty
 */
public final class BannerTextObserver<T> implements Observer<String> {
    public final WalletFragment owner;


    public BannerTextObserver(WalletFragment owner) {
        this.owner = owner;
    }


    @Override
    public final void onChanged(String str) {
        WalletFragment this$0 = this.owner;
        // Null or empty input leaves the banner untouched rather than hiding it, so once shown it
        // stays visible until something else hides it.
        if (str != null && str.length() > 0) {
            RelativeLayout bannerLayout = this$0.bannerLayout;
            if (bannerLayout != null) {
                bannerLayout.setVisibility(View.VISIBLE);
            }
            TextView bannerTextView = owner.bannerTextView;
            if (bannerTextView != null) {
                bannerTextView.setText(str);
            }
        }

    }
}
