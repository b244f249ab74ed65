/*
 * Keeps its own matrix for zooming and panning the picture. The first touch swaps the layout's
 * scale type for MATRIX, starting from the matrix ImageView had computed, so the picture does not
 * jump. Pinches then scale about their focus and one-finger drags pan, each followed by
 * keepInside. Setting a new picture puts the layout's scale type back.
 */
package com.norvabex.zombiebooth.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView whose picture can be zoomed in with two fingers (up to 4x) and panned with one
 * while zoomed. The picture never leaves the view's edges. A new picture starts unzoomed.
 */
public class TouchImageView extends ImageView {
    private static final float MAX_ZOOM = 4f;

    private ActionCallback actionCallback;
    private ScaleGestureDetector scaleDetector;
    private ScaleType fitType;
    private final Matrix zoomMatrix = new Matrix();
    /**
     * Total zoom relative to the fitted picture, kept between 1 and MAX_ZOOM by the clamp in
     * onScale.
     */
    private float zoom = 1f;
    private float lastX, lastY;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fitType = getScaleType();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // At zoom 3 a gesture factor of 1.5 is cut to 4/3, reaching exactly 4; at zoom 2 a
                // factor of 0.4 is raised to 0.5, back to 1.
                float factor = Math.max(1f / zoom, Math.min(detector.getScaleFactor(), MAX_ZOOM / zoom));
                zoom *= factor;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInside();
                return true;
            }
        });
    }

    public void setOnTouchImageViewListener(ActionCallback callback) {
        this.actionCallback = callback;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor can set a src drawable before scaleDetector is assigned, and the
        // null test skips the reset then. zoomMatrix is left alone because the next touch sets it
        // again.
        if (scaleDetector != null && getScaleType() == ScaleType.MATRIX) {
            zoom = 1f;
            setScaleType(fitType);
        }
    }

    // Moves the picture back so that it covers the view, or is centred along an axis it is
    // narrower in.
    private void keepInside() {
        RectF r = new RectF(getDrawable().getBounds());
        zoomMatrix.mapRect(r);
        float dx = r.width() <= getWidth() ? (getWidth() - r.width()) / 2 - r.left
                : Math.min(0, -r.left) + Math.max(0, getWidth() - r.right);
        float dy = r.height() <= getHeight() ? (getHeight() - r.height()) / 2 - r.top
                : Math.min(0, -r.top) + Math.max(0, getHeight() - r.bottom);
        zoomMatrix.postTranslate(dx, dy);
        setImageMatrix(zoomMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Called for every touch event, before any check, even when there is no picture.
        if (actionCallback != null) {
            actionCallback.onAction();
        }
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        if (getScaleType() != ScaleType.MATRIX) {
            zoomMatrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
            setImageMatrix(zoomMatrix);
        }
        scaleDetector.onTouchEvent(event);
        int last = event.getPointerCount() - 1;
        // Panning is off during a pinch and at zoom 1, where the picture already fits.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress() && zoom > 1f) {
            zoomMatrix.postTranslate(event.getX(last) - lastX, event.getY(last) - lastY);
            keepInside();
        }
        lastX = event.getX(last);
        lastY = event.getY(last);
        return true;
    }
}
