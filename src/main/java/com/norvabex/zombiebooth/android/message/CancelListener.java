/*
 * Handles the permission dialog's deny button by dismissing the dialog. A null dialog is skipped,
 * and any exception from dismiss is reported through ErrorLogger.
 */
package com.norvabex.zombiebooth.android.message;

import android.content.DialogInterface;

import com.norvabex.zombiebooth.utils.ErrorLogger;

class CancelListener implements DialogInterface.OnClickListener {
    final PermissionDialogHelper permission;

    CancelListener(PermissionDialogHelper permission) {
        this.permission = permission;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                ErrorLogger.report(e);
            }
        }
    }
}
