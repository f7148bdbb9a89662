/*
 * Listens to an animation on the add card screen. When it ends, the fragment's pending card flag
 * is cleared and its name on card layout is removed from view. Start and repeat events are
 * ignored.
 */
package com.payu.ui.view.fragments;

import android.view.animation.Animation;
import android.widget.LinearLayout;

public final class HideOnAnimationEndListener implements Animation.AnimationListener {
    public final AddCardFragment owner;

    public HideOnAnimationEndListener(AddCardFragment addCardFragment) {
        this.owner = addCardFragment;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        AddCardFragment addCardFragment = this.owner;
        // This runs before the null check, so the flag resets even when the layout is absent.
        addCardFragment.cardFlagPending = false;
        LinearLayout linearLayout = addCardFragment.nameOnCardLayout;
        if (linearLayout != null) {
            linearLayout.setVisibility(8);
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
