/*
 * Shares imageUri to the app with the package id checked below, provided it is installed. If it is
 * missing, a toast asks the user to install it first.
 */
package com.norvabex.zombiebooth.Activity;

import android.view.View;

import com.norvabex.zombiebooth.R;
import com.norvabex.zombiebooth.utils.AppLinks;
import com.norvabex.zombiebooth.utils.ErrorLogger;
import com.norvabex.zombiebooth.utils.Utils;

class ShareInstagramClickListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareInstagramClickListener(ShareActivity shareActivity) {
        super();
        this.activity = shareActivity;
    }

    public void onClick(View view) {
        if (Utils.isPackageInstalled(this.activity.getActivity(), "com.instagram.android")) {
            try {
                // Progress turns on before the share call. If shareToPackage throws, the error is
                // logged and the click ends there.
                this.activity.showProgress(true);
                AppLinks.shareToPackage(this.activity.getActivity(), this.activity.imageUri, this.activity.getString(R.string.app_name), "com.instagram.android");
            } catch (Exception e) {
                ErrorLogger.logError(e);
            }
        } else {
            activity.toaster.showToast(activity.getActivity(), activity.getString(R.string.install_application_first));
        }

    }
}
