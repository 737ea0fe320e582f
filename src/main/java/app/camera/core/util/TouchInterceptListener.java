package app.camera.core.util;

import android.view.MotionEvent;

/**
 * Decides for a TouchInterceptFrameLayout whether it takes over a gesture from its children.
 */
public interface TouchInterceptListener {
    boolean onInterceptTouchEvent(MotionEvent ev);
}
