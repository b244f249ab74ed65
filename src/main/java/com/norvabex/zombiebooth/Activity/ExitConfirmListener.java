/*
 * Dialog handler that dismisses the dialog and then finishes the editor's activity via
 * getActivityContext(). Exceptions are logged, so a failed finish leaves the activity open.
 */
package com.norvabex.zombiebooth.Activity;

import android.content.DialogInterface;

import com.norvabex.zombiebooth.utils.ErrorLogger;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final ZombiePhotoEditor editor;

    ExitConfirmListener(ZombiePhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
            this.editor.getActivityContext().finish();
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }
}
