/*
 * Dismisses the dialog and then finishes the Dashboard activity, whichever button was pressed,
 * since which is ignored.
 */
package com.norvabex.zombiebooth.Activity;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final Dashboard activity;

    ExitDialogClickListener(Dashboard dashboard) {
        super();
        this.activity = dashboard;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.finish();
    }

}
