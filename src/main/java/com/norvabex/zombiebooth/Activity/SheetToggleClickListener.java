/*
 * Tab handler for the GPU effects panel. After clearing edit state and closing the other panels,
 * it shows or hides gpuEffectView depending on its visibility at that point.
 */
package com.norvabex.zombiebooth.Activity;

import android.view.View;

class SheetToggleClickListener implements View.OnClickListener {
    final ZombiePhotoEditor editor;

    SheetToggleClickListener(ZombiePhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // The effects tab toggles the GPU effect panel. It is hidden if visible and shown
        // otherwise.
        if (view == this.editor.tabEffects) {
            this.editor.clearEditState();
            this.editor.hideAllViews(null);
            this.editor.clearEditState();
            // This second hideAllViews gets gpuEffectView, the panel tested next, so the toggle
            // decision uses its visibility after this call.
            this.editor.hideAllViews(this.editor.gpuEffectView);
            if (this.editor.gpuEffectView.getVisibility() == View.VISIBLE) {
                this.editor.hideView(this.editor.gpuEffectView);
            } else {
                this.editor.showView(this.editor.gpuEffectView);
            }
        }
    }
}
