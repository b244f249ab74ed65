/*
 * Makes the on-screen back button act like the system back key by calling the activity's
 * onBackPressed.
 */
package com.norvabex.zombiebooth.Activity;

import android.view.View;

class TextBackClickListener implements View.OnClickListener {
    final TextActivity activity;

    TextBackClickListener(TextActivity textActivity) {
        super();
        this.activity = textActivity;
    }

    public void onClick(View v) {
        this.activity.onBackPressed();
    }

}
