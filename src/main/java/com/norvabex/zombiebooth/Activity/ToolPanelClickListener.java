/*
 * Handles the blur tab, which closes the other panels and shows blurSeekBarView, and the blur done
 * control, which hides it.
 */
package com.norvabex.zombiebooth.Activity;

import android.view.View;

class ToolPanelClickListener implements View.OnClickListener {
    final ZombiePhotoEditor editor;

    ToolPanelClickListener(ZombiePhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        if (view == this.editor.tabBlur) {
            this.editor.loadInterstitialAd();
            this.editor.clearEditState();
            this.editor.hideAllViews(null);
            // Unlike the color and pattern tabs, tapping blur again does not toggle the panel off;
            // it only shows it.
            this.editor.showView(this.editor.blurSeekBarView);
        } else if (view == this.editor.blurDoneLayout && this.editor.blurSeekBarView.getVisibility() == View.VISIBLE) {
            // Done acts only while the seek bar is visible; otherwise the click falls through with
            // no effect.
            this.editor.hideView(this.editor.blurSeekBarView);
        }
    }
}
