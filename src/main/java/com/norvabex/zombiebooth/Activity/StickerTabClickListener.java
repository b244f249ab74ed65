/*
 * Handles taps on the editor's sticker tab. The view is checked by identity, so other views
 * sharing this listener are ignored, and the dialog gets the editor activity as its context.
 */
package com.norvabex.zombiebooth.Activity;

import android.view.View;

class StickerTabClickListener implements View.OnClickListener {
    final ZombiePhotoEditor editor;

    StickerTabClickListener(ZombiePhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // tabSticker closes all panels and opens the sticker dialog. Nothing is saved by this
        // listener.
        if (view == this.editor.tabSticker) {
            this.editor.clearEditState();
            this.editor.hideAllViews(null);
            this.editor.showStickerDialog(this.editor.getActivityContext());
        }
    }
}
