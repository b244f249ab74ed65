/*
 * Drags, pinch-scales and rotates a view in response to touches. Every event is passed on to the
 * optional listener first. The handler averages the first two pointers into a centre and takes
 * their distance and angle, all in parent coordinates. When the pointer count is unchanged on a
 * move, it applies the change since the last event. The last values are always stored, so a change
 * in pointer count starts a new baseline instead of jumping the view.
 */
package com.norvabex.zombiebooth.android.multitouch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Set as a view's touch listener: one finger drags the view, two fingers also pinch-scale and
 * rotate it. Positions are taken in the parent's coordinates, so moving the view does not feed
 * back into the gesture.
 */
public class MultiTouchHandler implements View.OnTouchListener {
    /**
     * May be null, in which case no one is told of the events.
     */
    private final MultiTouchListener listener;
    private int pointers;
    private float lastX, lastY, lastSpan, lastAngle;

    public MultiTouchHandler(MultiTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (listener != null) {
            listener.onTouch(view, event);
        }
        // Lifting any finger counts as 0 pointers. The next move then has a different count, so it
        // only sets a new baseline.
        int count = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP
                || event.getActionMasked() == MotionEvent.ACTION_UP ? 0 : Math.min(event.getPointerCount(), 2);
        float[] p = new float[count * 2];
        for (int i = 0; i < count; i++) {
            p[i * 2] = event.getX(i);
            p[i * 2 + 1] = event.getY(i);
        }
        // Touch points are relative to the view's own frame. Its matrix, covering translation,
        // scale and rotation, plus left and top below, map them into the parent.
        view.getMatrix().mapPoints(p);
        float x = 0, y = 0, span = 0, angle = 0;
        for (int i = 0; i < count; i++) {
            x += (p[i * 2] + view.getLeft()) / count;
            y += (p[i * 2 + 1] + view.getTop()) / count;
        }
        if (count == 2) {
            span = (float) Math.hypot(p[2] - p[0], p[3] - p[1]);
            angle = (float) Math.toDegrees(Math.atan2(p[3] - p[1], p[2] - p[0]));
        }
        // Only the first two pointers are used, so a third finger does not change the count.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && count == pointers) {
            view.setTranslationX(view.getTranslationX() + x - lastX);
            view.setTranslationY(view.getTranslationY() + y - lastY);
            if (count == 2 && lastSpan > 0 && span > 0) {
                // Scale follows the change in span: going from 100 px to 120 px at scale 1.5 gives
                // 1.8. The same factor is applied to both axes.
                float scale = view.getScaleX() * span / lastSpan;
                view.setScaleX(scale);
                view.setScaleY(scale);
                view.setRotation(view.getRotation() + angle - lastAngle);
            }
        }
        pointers = count;
        lastX = x;
        lastY = y;
        lastSpan = span;
        lastAngle = angle;
        return true;
    }
}
