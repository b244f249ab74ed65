/*
 * Finishes the owning EditTextDialogActivity whenever its dialog is dismissed, so any dismissal,
 * by a button or otherwise, also ends the activity.
 */
package com.norvabex.zombiebooth.Activity;

import android.content.DialogInterface;

class EditTextDismissListener implements DialogInterface.OnDismissListener {

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.finish();
	}

	EditTextDismissListener(EditTextDialogActivity activity) {
		this.activity = activity;
	}

	final EditTextDialogActivity activity;
}
