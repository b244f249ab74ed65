package com.norvabex.zombiebooth.Activity;

import android.os.Handler;
import android.view.View;

import com.norvabex.zombiebooth.hlistview.widget.s;
import com.norvabex.zombiebooth.hlistview.widget.w;

/**
 * Applies a brush picked from the brush effects list 500 ms after the tap.
 */
class DelayedSelectListener implements w {
    final ZombiePhotoEditor editor;

    DelayedSelectListener(ZombiePhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void a(s parent, View view, int pos, long id) {
        if (parent == this.editor.brushEffectsList) {
            // Apply the chosen brush after a short delay
            new Handler().postDelayed(new DelayedBrushRunnable(this, pos), 500);
        }
    }
}
