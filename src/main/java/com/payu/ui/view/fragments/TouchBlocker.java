/*
 * Consumes every touch event by returning true, so a view using it never handles touches itself;
 * the single static instance can be shared by all callers.
 */
package com.payu.ui.view.fragments;

import android.view.MotionEvent;
import android.view.View;

public final class TouchBlocker implements View.OnTouchListener {

    public static final TouchBlocker instance = new TouchBlocker();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }

}
