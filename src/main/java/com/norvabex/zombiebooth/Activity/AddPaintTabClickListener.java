/*
 * Handles taps on the editor's add-paint tab. It acts only when the clicked view is
 * editor.tabAddPaint, so clicks from any other view sharing this listener are ignored.
 */
package com.norvabex.zombiebooth.Activity;

import android.view.View;

class AddPaintTabClickListener implements View.OnClickListener {
    final ZombiePhotoEditor editor;

    AddPaintTabClickListener(ZombiePhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // The add-paint tab only clears edit state and closes all panels.
        if (view == this.editor.tabAddPaint) {
            // Edit state is cleared before the panels are hidden, following the same order as the
            // sticker, flip and change-photo tabs.
            this.editor.clearEditState();
            this.editor.hideAllViews(null);
        }
    }
}
