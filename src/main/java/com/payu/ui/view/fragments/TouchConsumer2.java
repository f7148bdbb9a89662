package com.payu.ui.view.fragments;

import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumer2 implements View.OnTouchListener {

    public static final TouchConsumer2 instance = new TouchConsumer2();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch, so the view's own touch handling never runs.
        return true;
    }

}
