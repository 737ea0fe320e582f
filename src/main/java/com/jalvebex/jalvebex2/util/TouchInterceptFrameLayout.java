package com.jalvebex.jalvebex2.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.camera.core.util.TouchInterceptListener;

/**
 * FrameLayout that lets a listener decide whether it intercepts the touch events meant for its
 * children. Without a listener it behaves as a plain FrameLayout.
 */
public class TouchInterceptFrameLayout extends FrameLayout {
    public TouchInterceptListener interceptListener;

    public TouchInterceptFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnInterruptTouchEventListener(TouchInterceptListener listener) {
        interceptListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (interceptListener != null) {
            return interceptListener.onInterceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
