/*
 * Dialog handler that dismisses the dialog and runs SaveImageTask on canvasFrame with both flags
 * true; the save button passes false as the second flag. Exceptions are logged.
 */
package com.norvabex.zombiebooth.Activity;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.norvabex.zombiebooth.utils.ErrorLogger;

class SaveConfirmListener implements DialogInterface.OnClickListener {
    final ZombiePhotoEditor editor;

    SaveConfirmListener(ZombiePhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
            new SaveImageTask(this.editor, true, true).execute(new FrameLayout[]{this.editor.canvasFrame});
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }
}
