/*
 * Ends the share screen with RESULT_OK when the home button is clicked. Clicks from any other view
 * do nothing.
 */
package com.norvabex.zombiebooth.Activity;

import android.app.Activity;
import android.view.View;

class ShareDoneClickListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareDoneClickListener(ShareActivity shareActivity) {
        super();
        this.activity = shareActivity;
    }

    public void onClick(View view) {
        if (view == this.activity.homeButton) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
