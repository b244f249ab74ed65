/*
 * Handles every seek bar on the text screen in one callback, telling them apart by view id. Size,
 * opacity, shadow radius and shadow offset each map the progress value onto a text preview
 * property. Ids that match none of these are ignored.
 */
package com.norvabex.zombiebooth.Activity;

import android.graphics.Color;
import android.widget.SeekBar;

import com.norvabex.zombiebooth.R;
import com.norvabex.zombiebooth.utils.ErrorLogger;

class TextSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final TextActivity activity;

    TextSeekBarListener(TextActivity textActivity) {
        super();
        this.activity = textActivity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.seekBarTextSize:
                this.activity.textSize = progress;
                // The progress value is the text size itself, and setTextSize(float) reads it in
                // sp.
                this.activity.textPreview.setTextSize(activity.textSize);
                return;
            case R.id.textOpacitySeekBar:
                try {
                    // Alpha is progress divided by 100, so a progress of 50 gives half opacity.
                    this.activity.textPreview.setAlpha(((float) progress) / 100.0f);
                } catch (Exception e) {
                    ErrorLogger.logError(e);
                }
                return;
            case R.id.shadowRadiosSeekBar:
                // Integer division: a progress of 23 gives radius 4, and any progress from 0 to 4
                // gives 0.
                this.activity.shadowRadius = progress / 5;
                // shadowOffset is passed as both the x and the y offset.
                this.activity.textPreview.setShadowLayer(activity.shadowRadius, activity.shadowOffset, activity.shadowOffset, Color.parseColor(activity.shadowColor));
                this.activity.textPreview.invalidate();
                return;
            case R.id.shadwoXYSeekBar:
                // Progress is divided by 5 and then shifted by -10. So 0 gives -10, 50 gives 0 and
                // 100 gives 10, which lets the shadow fall on either side.
                this.activity.shadowOffset = (progress / 5) - 10;
                this.activity.textPreview.setShadowLayer(activity.shadowRadius, activity.shadowOffset, activity.shadowOffset, Color.parseColor(activity.shadowColor));
                this.activity.textPreview.invalidate();
                return;
            default:
                return;
        }
    }

    /**
     * Nothing happens when a drag starts or stops, because each change is applied in
     * onProgressChanged as it occurs.
     */
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
