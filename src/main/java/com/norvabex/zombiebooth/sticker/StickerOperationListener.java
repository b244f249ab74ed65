/*
 * Callback that a StickerView uses for its edit request and its delete tap.
 */
package com.norvabex.zombiebooth.sticker;

/**
 * Told when a sticker is tapped while out of edit mode, and when its delete control is tapped.
 */
public interface StickerOperationListener {
    void onEdit(StickerView stickerView);

    void onDelete();
}
