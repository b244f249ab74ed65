/*
 * Sends imageUri, with the app name as text, to the one app whose package id is hard-coded here,
 * but only when that app is installed. Otherwise a toast tells the user to install it first.
 */
package com.norvabex.zombiebooth.Activity;

import android.view.View;

import com.norvabex.zombiebooth.R;
import com.norvabex.zombiebooth.utils.AppLinks;
import com.norvabex.zombiebooth.utils.ErrorLogger;
import com.norvabex.zombiebooth.utils.Utils;

class ShareGooglePlusClickListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareGooglePlusClickListener(ShareActivity shareActivity) {
        super();
        this.activity = shareActivity;
    }

    public void onClick(View v) {
        if (Utils.isPackageInstalled(this.activity.getActivity(), "com.google.android.apps.plus")) {
            try {
                // Progress goes on before shareToPackage is called. An exception from the call is
                // logged and nothing else happens.
                this.activity.showProgress(true);
                AppLinks.shareToPackage(this.activity.getActivity(), this.activity.imageUri, this.activity.getString(R.string.app_name), "com.google.android.apps.plus");
            } catch (Exception e) {
                ErrorLogger.logError(e);
            }
        }else {
            activity.toaster.showToast(activity.getActivity(), activity.getString(R.string.install_application_first));
        }

    }
}
