/*
 * Handles the editor's back control. After requesting an interstitial ad, it closes the first
 * visible panel it finds, checking the panels in a fixed order. Only when none of the checked
 * panels is visible does it either prompt to save or finish the activity. The editor's hasEdits
 * flag decides between those two outcomes.
 */
package com.norvabex.zombiebooth.Activity;

import android.view.View;

class BackPressListener implements View.OnClickListener {
    final ZombiePhotoEditor editor;

    BackPressListener(ZombiePhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // The ad request runs on every back press, before any panel is checked, including the
        // press that finishes the activity.
        this.editor.loadInterstitialAd();
        // Close the first open panel; otherwise ask to save or leave
        if (this.editor.brushEffectsView.getVisibility() == View.VISIBLE) {
            this.editor.hideView(this.editor.brushEffectsView);
            // Closing the brush panel this way also sets brushDisabled, the same flag the brush
            // done tab sets, so painting stops here too.
            this.editor.brushOverlay.brushDisabled = true;
        } else if (this.editor.blurSeekBarView.getVisibility() == View.VISIBLE) {
            this.editor.hideView(this.editor.blurSeekBarView);
        } else if (this.editor.backListView.getVisibility() == View.VISIBLE) {
            this.editor.hideView(this.editor.backListView);
        } else if (this.editor.colorListView.getVisibility() == View.VISIBLE) {
            this.editor.hideView(this.editor.colorListView);
        } else if (this.editor.outlineView.getVisibility() == View.VISIBLE) {
            this.editor.hideView(this.editor.outlineView);
        } else if (this.editor.brushEffectsView.getVisibility() == View.VISIBLE) {
            this.editor.hideView(this.editor.brushEffectsView);
            this.editor.brushOverlay.brushDisabled = true;
        } else if (this.editor.blurSeekBarView.getVisibility() == View.VISIBLE) {
            this.editor.hideView(this.editor.blurSeekBarView);
        } else if (this.editor.backListView.getVisibility() == View.VISIBLE) {
            this.editor.hideView(this.editor.backListView);
        } else if (this.editor.colorListView.getVisibility() == View.VISIBLE) {
            this.editor.hideView(this.editor.colorListView);
        } else if (this.editor.outlineView.getVisibility() == View.VISIBLE) {
            this.editor.hideView(this.editor.outlineView);
        } else if (this.editor.gpuEffectView.getVisibility() == View.VISIBLE) {
            this.editor.hideView(this.editor.gpuEffectView);
        } else if (this.editor.hasEdits) {
            // clearEditState runs before the dialog appears, so it runs whichever option the user
            // then picks.
            this.editor.clearEditState();
            this.editor.showSaveChangesDialog();
        } else {
            // With no visible panel and no edits, the activity closes without any prompt.
            this.editor.finish();
        }
    }
}
