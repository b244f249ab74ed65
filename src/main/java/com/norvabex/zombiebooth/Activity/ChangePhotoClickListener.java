/*
 * Handles taps on the editor's change-photo tab. The tab is checked by identity against
 * editor.tabChangePhoto, and every open panel is closed before editor.requestPickImage starts the
 * picker.
 */
package com.norvabex.zombiebooth.Activity;

import android.view.View;

import com.norvabex.zombiebooth.utils.ErrorLogger;

class ChangePhotoClickListener implements View.OnClickListener {
    final ZombiePhotoEditor editor;

    ChangePhotoClickListener(ZombiePhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // The change-photo tab closes every panel, then asks for an image to pick. Failures are
        // logged, not thrown.
        if (view == this.editor.tabChangePhoto) {
            try {
                this.editor.clearEditState();
                this.editor.hideAllViews(null);
                this.editor.requestPickImage();
            } catch (Exception e) {
                // A throw from any of the three calls skips the calls after it but does not escape
                // the click handler.
                ErrorLogger.logException(e);
            }
        }
    }
}
