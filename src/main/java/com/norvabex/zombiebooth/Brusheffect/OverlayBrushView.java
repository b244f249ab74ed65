/*
 * Keeps every stroke as a list of stamps and draws them into one off-screen bitmap that onDraw
 * copies to the screen. onTouchEvent opens a stroke on down and fills it with stamps along the
 * finger's path. undoBrush and clearBrush edit the stroke list and replay it through redraw. The
 * brush map set from outside decides which layers and colours new stamps get.
 */
package com.norvabex.zombiebooth.Brusheffect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Map;

/**
 * A transparent layer over the photo. While a brush is set and brushing is on, each finger stroke
 * stamps the brush's particles along its path; undo drops the last stroke, clear drops them all.
 * Otherwise touches pass through to the views below.
 */
public class OverlayBrushView extends View {
    /** Set whenever a tool panel changes; choosing a brush lifts it. */
    public static boolean brushLocked = true;
    /** Set by the brush panel's done and back; choosing a brush lifts it. */
    public static boolean brushDisabled = true;

    private Map<BrushEffect, int[]> brushResFoundMap;
    /**
     * Each stamp keeps its own effect, position and colour. A redraw can therefore replay old
     * strokes even after a different brush has been chosen.
     */
    private final ArrayList<ArrayList<Stamp>> strokes = new ArrayList<>();
    private Bitmap layer;
    private float lastX, lastY;
    /**
     * Minimum finger travel between stamps: 8 dp, so 16 px at density 2.
     */
    private final float spacing;

    private static class Stamp {
        final BrushParticle particle;
        final BrushEffect effect;
        final int color;

        Stamp(BrushParticle particle, BrushEffect effect, int color) {
            this.particle = particle;
            this.effect = effect;
            this.color = color;
        }
    }

    public OverlayBrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = 8 * getResources().getDisplayMetrics().density;
    }

    /**
     * Only brushLocked is cleared here; brushDisabled keeps its current value.
     */
    public void setBrushResFoundMap(Map<BrushEffect, int[]> map) {
        this.brushResFoundMap = map;
        brushLocked = false;
    }

    public void undoBrush() {
        if (!strokes.isEmpty()) {
            strokes.remove(strokes.size() - 1);
            redraw();
        }
    }

    public void clearBrush() {
        strokes.clear();
        redraw();
    }

    /**
     * Wipes the layer to transparent and replays every stamp in stroke order, which repeats the
     * stored particle values exactly. Without a layer, it only invalidates.
     */
    private void redraw() {
        if (layer != null) {
            layer.eraseColor(0);
            Canvas canvas = new Canvas(layer);
            for (ArrayList<Stamp> stroke : strokes) {
                for (Stamp stamp : stroke) {
                    draw(canvas, stamp);
                }
            }
        }
        invalidate();
    }

    private void draw(Canvas canvas, Stamp s) {
        s.effect.draw(canvas, s.particle.x, s.particle.y, s.color, s.particle.tileIndex, s.particle.angle, s.particle.flip);
    }

    /**
     * Needs a non-null layer and at least one open stroke. It adds one particle per brush layer to
     * the newest stroke and draws it at once.
     */
    private void stamp(float x, float y) {
        Canvas canvas = new Canvas(layer);
        ArrayList<Stamp> stroke = strokes.get(strokes.size() - 1);
        for (Map.Entry<BrushEffect, int[]> e : brushResFoundMap.entrySet()) {
            BrushParticle particle = new BrushParticle(x, y, e.getKey());
            // The particle's variant picks the colour, wrapping around the palette: variant 7 with
            // three colours gives index 1.
            Stamp s = new Stamp(particle, e.getKey(), e.getValue()[particle.variant % e.getValue().length]);
            stroke.add(s);
            draw(canvas, s);
        }
        lastX = x;
        lastY = y;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A fresh bitmap is made for any non-zero size, and the strokes are replayed at their old
        // pixel positions without scaling.
        if (w > 0 && h > 0) {
            layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            redraw();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false here lets the touch reach the views below.
        if (brushLocked || brushDisabled || brushResFoundMap == null || brushResFoundMap.isEmpty() || layer == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                strokes.add(new ArrayList<Stamp>());
                stamp(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no stroke open is not consumed.
                if (strokes.isEmpty()) {
                    return false;
                }
                float dx = x - lastX, dy = y - lastY;
                // The number of evenly spaced stamps along the segment since the last stamp. With
                // a 40 px move and 16 px spacing, steps = 2, at the halfway point and at the end.
                // A move shorter than the spacing gives 0 steps and leaves lastX and lastY in
                // place, so small moves add up until a stamp is due.
                int steps = (int) (Math.hypot(dx, dy) / spacing);
                float fromX = lastX, fromY = lastY;
                for (int i = 1; i <= steps; i++) {
                    stamp(fromX + dx * i / steps, fromY + dy * i / steps);
                }
                break;
        }
        // Other actions, such as the finger lifting, are still consumed and only trigger a
        // repaint.
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (layer != null) {
            canvas.drawBitmap(layer, 0, 0, null);
        }
    }
}
