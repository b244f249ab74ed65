/*
 * Shows a single-line text entry dialog over a transparent, full-screen activity, prefilled with
 * text passed in the launching intent under the key "edit_text". onCreate reads that extra into
 * initialText before calling showEditTextDialog. showEditTextDialog replaces any earlier dialog
 * and hands the OK, Cancel and dismiss actions to separate listener objects that receive this
 * activity.
 */
package com.norvabex.zombiebooth.Activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.norvabex.zombiebooth.R;
import com.norvabex.zombiebooth.utils.AppUtils;
import com.norvabex.zombiebooth.utils.ErrorLogger;

public class EditTextDialogActivity extends PermissionActivity {

    /**
     * Empty by default, so the field starts blank when the intent carries no "edit_text" extra.
     */
    String initialText = "";
    private AlertDialog alertDialog;


    /**
     * Dismisses and cancels the current dialog and drops the reference, so this activity holds at
     * most one dialog at a time. Any exception here is only logged.
     */
    private void dismissDialog() {
        try {
            if (alertDialog != null) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                alertDialog.cancel();
                alertDialog = null;
            }

        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }

    public void showEditTextDialog() {
        try {
            dismissDialog();

            AlertDialog.Builder builder = new AlertDialog.Builder(AppUtils.getThemedContext(getActivity()));
            builder.setTitle(R.string.enter_text);
            // Not cancelable, so back or an outside touch cannot close the dialog; only the two
            // buttons end it.
            builder.setCancelable(false);

            final EditText editText = new EditText(getActivity());
            editText.setHint(R.string.enter_your_text);
            editText.setText(initialText);
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            builder.setView(editText);

            builder.setPositiveButton(R.string.btn_ok, new EditTextResultListener(this,editText));
            builder.setNegativeButton(R.string.btn_cancel, new EditTextCancelListener(this));
            builder.setOnDismissListener(new EditTextDismissListener(this));

            alertDialog = builder.create();
            alertDialog.show();
            // The buttons are fetched only after show(), because that is when the dialog has
            // created them.
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.txt_light_gray));

        } catch (Exception e) {
            ErrorLogger.printError(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_text_dialog);
        // A transparent, full-size window leaves only the dialog visible over the previous screen.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // The passed text must be known before the dialog prefills its field
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("edit_text")) {
                initialText = getIntent().getExtras().getString("edit_text");
            }
        }

        showEditTextDialog();

        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
    }
}
