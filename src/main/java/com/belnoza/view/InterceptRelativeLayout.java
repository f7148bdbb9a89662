/*
 * A RelativeLayout that takes every touch for itself. onInterceptTouchEvent returns true, so its
 * children never receive touch events. onTouchEvent also returns true, so each event is consumed
 * here and views beneath the layout do not get it either.
 */
package com.belnoza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class InterceptRelativeLayout extends RelativeLayout {
    public InterceptRelativeLayout(Context context) {
        super(context);
    }

    public InterceptRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InterceptRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 拦截消息
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 拦截事件
        return true;
    }
}
