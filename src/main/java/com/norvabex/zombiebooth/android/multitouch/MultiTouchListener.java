/*
 * Lets a caller watch each touch that MultiTouchHandler receives.
 */
package com.norvabex.zombiebooth.android.multitouch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Told of every touch event that MultiTouchHandler handles, before the view is moved.
 */
public interface MultiTouchListener {
    void onTouch(View view, MotionEvent event);
}
