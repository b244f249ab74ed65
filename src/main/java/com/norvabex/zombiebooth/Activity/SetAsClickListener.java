/*
 * Handles ShareActivity's set-as button. Unlike the save-photo listener, it does not check which
 * view was clicked, so any view it is attached to triggers scanMediaFile on imageUri.
 */
package com.norvabex.zombiebooth.Activity;

import android.view.View;

class SetAsClickListener implements View.OnClickListener {
    final ShareActivity activity;

    SetAsClickListener(ShareActivity shareActivity) {
        super();
        this.activity = shareActivity;
    }


    public void onClick(View v) {
        // This click only starts a media scan of the image; nothing else happens here.
        this.activity.scanMediaFile(activity.imageUri);
    }

}
