package com.payu.ui.view.fragments;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Observes a Boolean LiveData and shakes the fragment's shakeTarget once for each true value. A
 * false value does nothing.
 */
public final class ShakeOnTrueObserver<T> implements androidx.lifecycle.Observer {
    public final WalletFragment owner;

    public ShakeOnTrueObserver(WalletFragment walletFragment) {
        this.owner = walletFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        WalletFragment fragment = this.owner;
        // The value must be non-null, because it is unboxed directly.
        if (((Boolean) obj).booleanValue()) {
            View shakeTarget = fragment.shakeTarget;
            // Horizontal back-and-forth shake
            TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 100.0f, 0.0f, 0.0f);
            translateAnimation.setDuration(150);
            translateAnimation.setRepeatCount(3);
            // REVERSE: with a 150 ms duration and 3 repeats there are 4 passes (out,
            // back, out, back), so the shake lasts about 600 ms and ends at the start position.
            translateAnimation.setRepeatMode(Animation.REVERSE);
            // The animation is built even when there is no target, and is then simply not started.
            if (shakeTarget != null) {
                shakeTarget.startAnimation(translateAnimation);
            }
        }
    }
}
