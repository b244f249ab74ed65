/*
 * Dialog button handler that only dismisses the dialog. A null dialog is skipped, and any
 * exception from dismiss is logged instead of propagated.
 */
package com.norvabex.zombiebooth.Activity;

import android.content.DialogInterface;

import com.norvabex.zombiebooth.utils.ErrorLogger;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final ZombiePhotoEditor editor;

    DialogDismissListener(ZombiePhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                ErrorLogger.logError(e);
            }
        }
    }
}
