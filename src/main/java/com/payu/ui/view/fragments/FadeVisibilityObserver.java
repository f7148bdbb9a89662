/*
 * Fades the add-card screen's name-on-card container in or out from an observed flag. Showing
 * makes the container visible at once and fades alpha from 0 to 1. Hiding fades alpha from 1 to 0
 * and attaches a HideOnAnimationEndListener built on the fragment. The fragment's cardFlagPending
 * field marks a fade-out in progress, and both fades last focusDelayMillis.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

/**
 * AddCardFragment - Shows or hides nameOnCard input container with fade animation
 */
public final class FadeVisibilityObserver implements Observer<Boolean> {
    public final AddCardFragment owner;


    public FadeVisibilityObserver(AddCardFragment owner) {
        this.owner = owner;
    }


    @Override
    public final void onChanged(Boolean active) {
        Animation alphaAnimation;

        AddCardFragment this$0 = this.owner;

        // A null value throws on unboxing.
        if (active) {
            LinearLayout nameOnCardLayout = this$0.nameOnCardLayout;

            if (nameOnCardLayout != null) {
                nameOnCardLayout.setVisibility(View.VISIBLE);
            }

            // The DecelerateInterpolator starts fast and eases off as the container appears.
            alphaAnimation = new AlphaAnimation(0f, 1f);
            alphaAnimation.setInterpolator(new DecelerateInterpolator());
            alphaAnimation.setDuration(this$0.focusDelayMillis);

            LinearLayout linearLayout2 = this$0.nameOnCardLayout;
            if (linearLayout2 != null) {
                linearLayout2.setAnimation(alphaAnimation);
            }
        } else {

            LinearLayout layout = this$0.nameOnCardLayout;

            // The fade-out starts only from a visible container and only when none is pending.
            // Setting cardFlagPending first turns a repeated false value into a no-op instead of
            // restarting the fade.
            if (layout != null && layout.getVisibility() == View.VISIBLE && !this$0.cardFlagPending) {
                this$0.cardFlagPending = true;

                alphaAnimation = new AlphaAnimation(1f, 0f);
                alphaAnimation.setInterpolator(new AccelerateInterpolator());
                alphaAnimation.setDuration(this$0.focusDelayMillis);

                LinearLayout linearLayout4 = this$0.nameOnCardLayout;
                if (linearLayout4 != null) {
                    linearLayout4.setAnimation(alphaAnimation);
                }

                alphaAnimation.setAnimationListener(new HideOnAnimationEndListener(this$0));
            }
        }
    }
}
