/*
 * Generic share button of ShareActivity. It turns the progress indicator on, then asks
 * AppLinks.shareImage to share imageUri with the app name as the text.
 */
package com.norvabex.zombiebooth.Activity;

import android.view.View;

import com.norvabex.zombiebooth.R;
import com.norvabex.zombiebooth.utils.AppLinks;

class ShareMoreClickListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareMoreClickListener(ShareActivity shareActivity) {
        super();
        this.activity = shareActivity;
    }

    /**
     * Unlike the app-specific buttons, there is no installed-package check and no package name is
     * passed.
     */
    public void onClick(View v) {
        this.activity.showProgress(true);
        AppLinks.shareImage(this.activity.getActivity(), this.activity.imageUri, this.activity.getString(R.string.app_name));
    }
}
