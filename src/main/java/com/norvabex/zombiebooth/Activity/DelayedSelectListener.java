/*
 * Reacts to taps in the brush effects list by scheduling a DelayedBrushRunnable for the tapped
 * position; taps from any other horizontal list are ignored.
 */
package com.norvabex.zombiebooth.Activity;

import android.os.Handler;
import android.view.View;

import com.norvabex.zombiebooth.hlistview.widget.HListItemClickListener;
import com.norvabex.zombiebooth.hlistview.widget.HorizontalAdapterView;

class DelayedSelectListener implements HListItemClickListener {
    final ZombiePhotoEditor editor;

    DelayedSelectListener(ZombiePhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onItemClick(HorizontalAdapterView parent, View view, int pos, long id) {
        // The Handler uses the looper of the thread calling onItemClick and runs the runnable 500
        // ms later. Rapid taps each schedule their own runnable with the same delay, so the last
        // tap's brush ends up applied.
        if (parent == this.editor.brushEffectsList) {
            // Apply the chosen brush after a short delay
            new Handler().postDelayed(new DelayedBrushRunnable(this, pos), 500);
        }
    }
}
