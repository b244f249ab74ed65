/*
 * Dialog button handler that dismisses the dialog and returns the EditText's current text as the
 * activity result, with RESULT_OK and the extra key "edttext_path".
 */
package com.norvabex.zombiebooth.Activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.norvabex.zombiebooth.utils.ErrorLogger;

class EditTextResultListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			if (dialog != null) {
				dialog.dismiss();
			}
			final String edttxt = editText.getText().toString();

			Intent resultIntent = new Intent();
			resultIntent.putExtra("edttext_path", edttxt);
			activity.setResult(Activity.RESULT_OK, resultIntent);

		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	EditTextResultListener(EditTextDialogActivity activity, EditText editText) {
		this.activity = activity;
		this.editText = editText;
	}

	final EditTextDialogActivity activity;

	final EditText editText;
}
