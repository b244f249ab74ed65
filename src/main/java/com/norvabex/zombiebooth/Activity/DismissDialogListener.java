/*
 * Dashboard dialog handler that dismisses the dialog and then stores 0 under the "app_open_count"
 * preference, resetting that counter; a failure in either step is logged.
 */
package com.norvabex.zombiebooth.Activity;

import android.content.DialogInterface;

import com.norvabex.zombiebooth.utils.ErrorLogger;
import com.norvabex.zombiebooth.utils.Utils;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final Dashboard dashboard;

    DismissDialogListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
            // This runs even when dialog is null, since only the dismiss is guarded.
            Utils.saveIntPref(this.dashboard.getActivityContext(), "app_open_count", 0);
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }
}
