package com.norvabex.zombiebooth.Activity;

import android.view.View;

class ViewToggleClickListener implements View.OnClickListener {
    final ZombiePhotoEditor editor;

    ViewToggleClickListener(ZombiePhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // The outline tab closes the other panels and opens the outline view. The done button only
        // hides it when it is visible.
        if (view == this.editor.outlineTab) {
            this.editor.clearEditState();
            this.editor.loadInterstitialAd();
            this.editor.hideAllViews(this.editor.outlineView);
            this.editor.showView(this.editor.outlineView);
        } else if (view == this.editor.outlineDoneLayout && this.editor.outlineView.getVisibility() == View.VISIBLE) {
            this.editor.hideView(this.editor.outlineView);
        }
    }
}
