/*
 * One listener serves four brush controls, told apart by comparing the clicked view with editor
 * fields. The brush tab loads the thumbnails once and toggles the brush panel. The delete, undo
 * and done tabs act on brushOverlay.
 */
package com.norvabex.zombiebooth.Activity;

import android.view.View;

import com.norvabex.zombiebooth.utils.ErrorLogger;

class BrushPanelClickListener implements View.OnClickListener {
    final ZombiePhotoEditor editor;

    BrushPanelClickListener(ZombiePhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        if (view == this.editor.brushTab) {
            this.editor.loadInterstitialAd();
            this.editor.loadInterstitialAd();
            this.editor.clearEditState();
            // hideAllViews is given the brush panel, the same panel whose visibility is tested
            // below to choose between hiding and showing it.
            this.editor.hideAllViews(this.editor.brushEffectsView);
            try {
                // brushThumbsLoaded is set only after loadBrushThumbsAsync returns normally. A throw
                // leaves it false, so the next tap retries.
                if (!this.editor.brushThumbsLoaded) {
                    this.editor.loadBrushThumbsAsync();
                    this.editor.brushThumbsLoaded = true;
                }
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
            if (this.editor.brushEffectsView.getVisibility() == View.VISIBLE) {
                this.editor.hideView(this.editor.brushEffectsView);
            } else {
                this.editor.showView(this.editor.brushEffectsView);
            }
        } else if (view == this.editor.magicBrushDeleteTab) {
            // Delete and undo leave both the panel's visibility and brushDisabled unchanged.
            this.editor.brushOverlay.clearBrush();
        } else if (view == this.editor.magicBrushUndoTab) {
            this.editor.brushOverlay.undoBrush();
        } else if (view == this.editor.magicBrushDoneTab) {
            // Done disables painting even when the panel is already hidden; only the hide step
            // depends on visibility.
            this.editor.brushOverlay.brushDisabled = true;
            if (this.editor.brushEffectsView.getVisibility() == View.VISIBLE) {
                this.editor.hideView(this.editor.brushEffectsView);
            }
        }
    }
}
