/*
 * Skip button of NativeAdActivity. It ends the countdown run by SkipCountdownTimer and goes
 * straight to the privacy page through openPrivacyPolicy.
 */
package com.norvabex.zombiebooth.Activity;

import android.view.View;

class SkipClickListener implements View.OnClickListener {
    final NativeAdActivity activity;

    SkipClickListener(NativeAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The countdown would open the page a second time, so it stops here.
        activity.skipTimer.cancel();
        activity.openPrivacyPolicy();
    }
}
