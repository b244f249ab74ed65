/*
 * A button whose background plays a repeating shine sweep. The constructor reads three styled
 * attributes: a background colour, a shine drawable and a shine width. When the view first gets a
 * nonzero width, startShineAnimation builds an AnimationDrawable from them and starts it. Each
 * cycle shows the plain colour for 1000 ms, then 20 frames of 30 ms each in which the shine layer
 * slides from just off the left edge to just off the right edge.
 */
package com.norvabex.zombiebooth.Facbook;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Button;

import com.norvabex.zombiebooth.R;

public class ShiningButton extends Button {
    private Drawable shineImage;
    private int shineWidth;
    private Drawable backgroundColor;

    public ShiningButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.ShiningButton, 0, 0
        );

        try {
            // The colour default 0xFFFFFF has alpha 0, so it is transparent. The width default is
            // 100 px.
            int bgColor = a.getColor(R.styleable.ShiningButton_backgroundColor, 0xFFFFFF);
            shineImage = a.getDrawable(R.styleable.ShiningButton_shineDrawable);
            shineWidth = a.getDimensionPixelSize(R.styleable.ShiningButton_shineWidth, 100);
            backgroundColor = new ColorDrawable(bgColor);
        } catch(Exception e) {
            Log.e("ShiningButton", "Failed to initialize!");
        } finally {
            a.recycle();
        }
    }

    private void startShineAnimation() {
        AnimationDrawable animation = new AnimationDrawable();
        // The first frame is the bare colour held for one second, so each loop of the non-one-shot
        // AnimationDrawable pauses before the sweep.
        animation.addFrame(backgroundColor, 1000);
        int width = getWidth();
        int duration = 30;
        int numFrames = 20;
        for(int i = 0; i < numFrames; i++) {
            Drawable[] layers = new Drawable[2];
            layers[0] = backgroundColor;
            layers[1] = shineImage;
            LayerDrawable layerDrawable = new LayerDrawable(layers);
            // The left edge moves linearly from -shineWidth at i = 0 to width at i = 19. For
            // example, with width 200 and shineWidth 100, frame 0 gives -100, which puts the shine
            // fully off the left, and frame 19 gives 200, which puts it fully off the right.
            int padding = (int) ((float) i * (width + shineWidth) / (numFrames - 1) - shineWidth);
            // The right inset width - shineWidth - padding keeps the shine layer exactly
            // shineWidth wide. For example, at padding -100 with width 200 the right inset is 200,
            // so the layer spans -100 to 0.
            layerDrawable.setLayerInset(1, padding, 0, width - shineWidth - padding, 0);
            animation.addFrame(layerDrawable, duration);
        }
        setBackground(animation);
        animation.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Checking oldw == 0 starts the animation on the first layout only, not on later resizes.
        if(w != 0 && oldw == 0) {
            // Start the shine once the button first gets a width.
            startShineAnimation();
        }
    }
}
