package com.norvabex.zombiebooth.android.message;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.norvabex.zombiebooth.R;
import com.norvabex.zombiebooth.utils.ErrorLogger;
import com.norvabex.zombiebooth.utils.Utils;

/**
 * This class contains common method for showing dialogs and toasts.
 */
public class PermissionDialogHelper {


    private AlertDialog dialog = null;


    /**
     * This method is used to dismiss permission dialog.
     */
    public void dismissDialog() {
        // Does nothing when no dialog is held. Afterwards the field is null, so the next show
        // starts from scratch.
        try {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog.cancel();
                dialog = null;
            }
        } catch (Exception e) {
            ErrorLogger.report(e);
        }
    }

    /**
     * This method is used to open permission dialog.
     *
     * @param activity It contain activity instance
     */
    public void showPermissionDialog(final Activity activity) {
        try {
            // Any earlier dialog is closed first, so this helper holds at most one permission
            // dialog.
            dismissDialog();
            AlertDialog.Builder builder = new AlertDialog.Builder(Utils.getDialogTheme(activity));
            // allow_permission is a format string that takes the app name as its argument.
            builder.setMessage(String.format(activity.getString(R.string.allow_permission), activity.getString(R.string.app_name)));
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.btn_allow, new OpenSettingsListener(this, activity));
            builder.setNegativeButton(R.string.btn_deny, new CancelListener(this));

            dialog = builder.create();
            dialog.show();
            // getButton only returns the buttons after show(), so the colours are applied after
            // it.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.colorPrimary));//Button txt color allow
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.txt_light_gray));//Button txt color Deny
        } catch (Exception e) {
            // Failures are reported and swallowed. The caller gets no sign that nothing was shown.
            ErrorLogger.report(e);
        }
    }

    /**
     * This method is used to show message in toast at bottom of screen.
     *
     * @param context it contain activity context or application context
     * @param msg     It contain string message which will be shown in toast
     */
    public void showToast(final Context context, final String msg) {
        try {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            ErrorLogger.report(e);
        }
    }
}
