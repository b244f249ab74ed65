/*
 * Listens to the editor's blur seek bar. While the bar is dragged, it stores the clamped radius in
 * editor.blurRadius and recolours the bar. On release, it blurs editor.previewBitmap with that
 * radius, keeps the result in editor.filteredBitmap and shows it in editor.backgroundImage. The
 * two callbacks share state only through the editor's fields, so release always uses the last
 * radius stored during the drag.
 */
package com.norvabex.zombiebooth.Activity;

import android.graphics.Color;
import android.widget.SeekBar;
import android.widget.Toast;

import com.norvabex.zombiebooth.R;
import com.norvabex.zombiebooth.filter.BitmapBlur;

/**
 * The blur bar tints itself while it is dragged. The blur itself only runs when the bar is
 * released.
 */
class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final ZombiePhotoEditor editor;

    BlurSeekBarListener(ZombiePhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int radius;
        // Clamps the value to at least 1, so the blur is never given a radius of 0 or less.
        if (progress <= 1) {
            radius = 1;
        } else {
            radius = progress;
        }
        // Stored on the editor rather than read back from the bar, because onStopTrackingTouch
        // uses this clamped value and not the raw progress.
        this.editor.blurRadius = radius;
        // Tint runs from green through yellow to red over the bar's range
        if (radius <= 50) {
            // E.g. 25 gives rgb(155,255,0); 50 gives rgb(255,255,0).
            this.editor.setSeekBarColor(this.editor.blurSeekBar, Color.rgb(255 - ((100 - (radius * 2)) * 2), 255, 0));
        } else {
            // E.g. 75 gives rgb(255,155,0).
            this.editor.setSeekBarColor(this.editor.blurSeekBar, Color.rgb(255, 255 - (((radius - 50) * 2) * 2), 0));
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        try {
            // Runs on the UI thread at release. If it throws, a toast appears and the previous
            // image stays.
            this.editor.filteredBitmap = BitmapBlur.blur(this.editor.getActivityContext(), this.editor.previewBitmap, this.editor.blurRadius);
            this.editor.backgroundImage.setImageBitmap(this.editor.filteredBitmap);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.editor.getActivityContext(), R.string.cant_get_image, Toast.LENGTH_SHORT).show();
        }
    }
}
