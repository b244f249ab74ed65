/*
 * Draws one bitmap through a matrix that maps bitmap coordinates to view coordinates, and changes
 * that matrix from touches. A touch-down picks a mode from where it lands: the delete control, the
 * scale handle or the bitmap itself. Later moves then translate, or scale and rotate about the
 * bitmap's centre, and lifting on the delete control calls the listener. The first placement needs
 * the view's size, so it is retried from setBitmap, onSizeChanged, onDraw and onTouchEvent.
 */
package com.norvabex.zombiebooth.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker bitmap that fills its parent's area but only answers touches on itself. A drag on the
 * bitmap moves it. In edit mode a frame is drawn around it, with a delete control on its top-left
 * corner and a scale/rotate handle on its bottom-right corner.
 */
public class StickerView extends View {
    /**
     * Chosen on ACTION_DOWN and kept for the rest of the gesture; it decides what later moves and
     * the lift do.
     */
    private static final int MODE_NONE = 0, MODE_MOVE = 1, MODE_SCALE = 2, MODE_DELETE = 3;

    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    /**
     * Whether the first fit has been applied; setBitmap clears it, and it stays set through later
     * size changes, so a resize does not re-centre the sticker.
     */
    private boolean placed;
    private boolean inEdit;
    private StickerOperationListener operationListener;
    private int mode = MODE_NONE;
    private float lastX, lastY;
    /**
     * Radius of both drawn controls, 12 dp; a touch counts as on a control within 1.5 times this,
     * 18 dp.
     */
    private final float controlRadius;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint controlPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        controlRadius = 12 * density;
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        controlPaint.setColor(Color.DKGRAY);
        markPaint.setColor(Color.WHITE);
        markPaint.setStrokeWidth(2 * density);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        place();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(StickerOperationListener listener) {
        this.operationListener = listener;
    }

    // First shown at half the view's width or height, centred.
    private void place() {
        if (!placed && bitmap != null && getWidth() > 0 && getHeight() > 0) {
            // With a 1000×800 view and a 400×400 bitmap the scale is min(1.25, 1.0) = 1.0 and the
            // offset is (300, 200).
            float scale = Math.min(getWidth() / 2f / bitmap.getWidth(), getHeight() / 2f / bitmap.getHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
            placed = true;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    // The bitmap's corners as drawn: left-top, right-top, right-bottom, left-bottom.
    private float[] corners() {
        // p[0..1] is where the delete control is drawn and hit-tested, p[4..5] the scale handle;
        // after a rotation these are the mapped corners, not the screen's top-left and
        // bottom-right.
        float[] p = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(p);
        return p;
    }

    private float[] center() {
        float[] c = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(c);
        return c;
    }

    private boolean onBitmap(float x, float y) {
        // Maps the touch back into bitmap coordinates, so a rotated or scaled sticker is
        // hit-tested against its own rectangle, not a bounding box.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }

    private boolean near(float x, float y, float px, float py) {
        return Math.hypot(x - px, y - py) <= controlRadius * 1.5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        place();
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            float[] p = corners();
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], framePaint);
            }
            float r = controlRadius / 2;
            canvas.drawCircle(p[0], p[1], controlRadius, controlPaint);
            canvas.drawLine(p[0] - r, p[1] - r, p[0] + r, p[1] + r, markPaint);
            canvas.drawLine(p[0] - r, p[1] + r, p[0] + r, p[1] - r, markPaint);
            canvas.drawCircle(p[4], p[5], controlRadius, controlPaint);
            canvas.drawCircle(p[4], p[5], r, markPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        place();
        // Until the bitmap is placed, touches are not consumed.
        if (!placed) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] p = corners();
                // Delete is tested before the handle and both before the bitmap, so on a small
                // sticker whose controls overlap, the delete control wins.
                if (inEdit && near(x, y, p[0], p[1])) {
                    mode = MODE_DELETE;
                } else if (inEdit && near(x, y, p[4], p[5])) {
                    mode = MODE_SCALE;
                } else if (onBitmap(x, y)) {
                    mode = MODE_MOVE;
                    // Touching a sticker out of edit mode reports it and also starts a move in the
                    // same gesture.
                    if (!inEdit && operationListener != null) {
                        operationListener.onEdit(this);
                    }
                } else {
                    mode = MODE_NONE;
                    // Returning false for a down outside the sticker means the rest of that
                    // gesture is not delivered here.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_MOVE) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == MODE_SCALE) {
                    float[] c = center();
                    double before = Math.hypot(lastX - c[0], lastY - c[1]);
                    double after = Math.hypot(x - c[0], y - c[1]);
                    // before > 0 avoids dividing by zero, and moves within controlRadius of the
                    // centre are ignored, since tiny moves there would give huge scales and turns.
                    if (before > 0 && after > controlRadius) {
                        // Going from 100 px to 150 px away from the centre scales by 1.5; the turn
                        // is the change in the finger's angle around the centre.
                        float scale = (float) (after / before);
                        matrix.postScale(scale, scale, c[0], c[1]);
                        double turn = Math.atan2(y - c[1], x - c[0]) - Math.atan2(lastY - c[1], lastX - c[0]);
                        matrix.postRotate((float) Math.toDegrees(turn), c[0], c[1]);
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (mode == MODE_DELETE && operationListener != null) {
                    float[] q = corners();
                    // The corners are read again, and delete fires only if the finger is still on
                    // the control when lifted; lifting elsewhere cancels it.
                    if (near(x, y, q[0], q[1])) {
                        operationListener.onDelete();
                    }
                }
                mode = MODE_NONE;
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
