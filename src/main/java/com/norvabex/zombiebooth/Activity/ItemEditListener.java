/*
 * Sticker callback bound to one StickerView. Editing moves the editor's active-sticker marker to
 * the tapped sticker, and deleting removes the bound sticker from both the editor's list and its
 * container.
 */
package com.norvabex.zombiebooth.Activity;

import com.norvabex.zombiebooth.sticker.StickerOperationListener;
import com.norvabex.zombiebooth.sticker.StickerView;

class ItemEditListener implements StickerOperationListener {
    final ZombiePhotoEditor editor;
    final StickerView item;

    ItemEditListener(ZombiePhotoEditor editor, StickerView stickerView) {
        this.editor = editor;
        this.item = stickerView;
    }

    @Override
    public void onEdit(StickerView stickerView) {
        // activeSticker must be non-null here; the previous sticker leaves edit mode before the
        // new one enters it.
        this.editor.activeSticker.setInEdit(false);
        this.editor.activeSticker = stickerView;
        this.editor.hasEdits = true;
        this.editor.activeSticker.setInEdit(true);
    }

    @Override
    public void onDelete() {
        // Removes the sticker given at construction, not one passed in, so each sticker needs its
        // own listener.
        this.editor.stickerViews.remove(this.item);
        this.editor.stickerContainer.removeView(this.item);
        this.editor.loadInterstitialAd();
    }
}
