/*
 * The save button clears edit state, closes panels and starts a SaveImageTask on canvasFrame with
 * flags true and false. SaveConfirmListener starts the same task with true and true.
 */
package com.norvabex.zombiebooth.Activity;

import android.view.View;
import android.widget.FrameLayout;

import com.norvabex.zombiebooth.utils.ErrorLogger;

class SaveClickListener implements View.OnClickListener {
    final ZombiePhotoEditor editor;

    SaveClickListener(ZombiePhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        if (view == this.editor.saveButton) {
            this.editor.loadInterstitialAd();
            try {
                this.editor.clearEditState();
                // Panels are closed before the task starts, so they are already hidden when
                // canvasFrame is handed over.
                this.editor.hideAllViews(null);
                new SaveImageTask(this.editor, true, false).execute(new FrameLayout[]{this.editor.canvasFrame});
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        }
    }
}
