/*
 * Handles the permission dialog's allow button. It dismisses the dialog and opens the system
 * app-details settings screen for this package, where the user can grant permissions.
 */
package com.norvabex.zombiebooth.android.message;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.norvabex.zombiebooth.utils.AppConstants;
import com.norvabex.zombiebooth.utils.ErrorLogger;

class OpenSettingsListener implements DialogInterface.OnClickListener {
    final PermissionDialogHelper permission;
    final Activity activity;

    OpenSettingsListener(PermissionDialogHelper permission, Activity activity) {
        this.permission = permission;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // ACTION_APPLICATION_DETAILS_SETTINGS picks the app from a package-scheme URI built
            // from the package name.
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            // The result comes back to the activity's onActivityResult under the request code
            // AppConstants.REQUEST_APP_SETTINGS.
            activity.startActivityForResult(intent, AppConstants.REQUEST_APP_SETTINGS);
        } catch (Exception e) {
            ErrorLogger.report(e);
        }
    }
}
