package com.norvabex.zombiebooth.Activity;

import android.view.View;

class SheetToggleClickListener implements View.OnClickListener {
    final ZombiePhotoEditor editor;

    SheetToggleClickListener(ZombiePhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // The snap-text tab toggles the GPU effect panel. It is hidden if visible (0 is
        // View.VISIBLE) and shown otherwise.
        if (view == this.editor.tabSnapText) {
            this.editor.clearEditState();
            this.editor.hideAllViews(null);
            this.editor.clearEditState();
            this.editor.hideAllViews(this.editor.gpuEffectView);
            if (this.editor.gpuEffectView.getVisibility() == 0) {
                this.editor.hideView(this.editor.gpuEffectView);
            } else {
                this.editor.showView(this.editor.gpuEffectView);
            }
        }
    }
}
