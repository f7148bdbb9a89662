/*
 * Toggles the wallet screen's image widget between visible and gone from an observed flag.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

/**
 * WalletFragment - Shows or hides image widget
 */
public final class ImageWidgetVisibilityObserver<T> implements Observer<Boolean> {
    public final WalletFragment owner;


    public ImageWidgetVisibilityObserver(WalletFragment owner) {
        this.owner = owner;
    }


    @Override
    public final void onChanged(Boolean visible) {
        WalletFragment this$0 = this.owner;

        // A null value throws on unboxing. True shows the widget, and false hides it with GONE so
        // that it frees its layout space. A missing view is skipped.
        if (visible) {
            ImageView imageWidget = this$0.imageWidget;
            if (imageWidget != null) {
                imageWidget.setVisibility(View.VISIBLE);
            }
        } else {
            ImageView imageWidget = this$0.imageWidget;
            if (imageWidget != null) {
                imageWidget.setVisibility(View.GONE);
            }
        }
    }
}
