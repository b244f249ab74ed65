/*
 * Handles taps on ShareActivity's save-photo layout. It calls showImageDialog with the activity
 * from getActivity as context and with the screen's imageUri.
 */
package com.norvabex.zombiebooth.Activity;

import android.view.View;

class SavePhotoClickListener implements View.OnClickListener {
    final ShareActivity activity;

    SavePhotoClickListener(ShareActivity shareActivity) {
        super();
        this.activity = shareActivity;
    }

    public void onClick(View view) {
        // Only the save-photo layout reacts; clicks from any other view do nothing.
        if (view == activity.savePhotoLayout) {
            activity.showImageDialog(activity.getActivity(), activity.imageUri);
        }
    }
}
