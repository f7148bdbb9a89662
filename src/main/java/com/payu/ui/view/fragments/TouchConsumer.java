package com.payu.ui.view.fragments;

import android.view.MotionEvent;
import android.view.View;

/** Swallows every touch event so the views underneath do not receive it. */
public final class TouchConsumer implements View.OnTouchListener {
    /**
     * Shared stateless instance; one object serves every view.
     */
    public static final TouchConsumer INSTANCE = new TouchConsumer();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
