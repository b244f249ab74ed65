/*
 * Handles a dialog button press by dismissing the dialog, sending any exception from the dismiss
 * to ErrorLogger so the click never throws.
 */
package com.norvabex.zombiebooth.Activity;

import android.content.DialogInterface;

import com.norvabex.zombiebooth.utils.ErrorLogger;

class EditTextCancelListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// A null dialog is ignored.
		if (dialog != null) {
			try {
				dialog.dismiss();
			} catch (Exception e) {
				ErrorLogger.log(e);
			}
		}
	}

	EditTextCancelListener(EditTextDialogActivity activity) {
		this.activity = activity;
	}

	final EditTextDialogActivity activity;
}
