/*
 * CountDownTimer used by NativeAdActivity. Each tick rewrites the skip button's label, and when
 * time runs out it calls the same openPrivacyPolicy as SkipClickListener.
 */
package com.norvabex.zombiebooth.Activity;

import android.os.CountDownTimer;
import android.widget.Button;

import com.norvabex.zombiebooth.R;

/**
 * Shows the seconds left on the skip button, then opens the privacy page.
 */
class SkipCountdownTimer extends CountDownTimer {
    final NativeAdActivity activity;
    final Button skipButton;

    SkipCountdownTimer(NativeAdActivity activity, long millisInFuture, long countDownInterval, Button skipButton) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.skipButton = skipButton;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up to whole seconds: 4001 ms left shows 5 and 4000 ms shows 4, so any time above
        // 0 shows at least 1.
        skipButton.setText(activity.getString(R.string.skip_ad_in, (millisUntilFinished + 999) / 1000));
    }

    @Override
    public void onFinish() {
        activity.openPrivacyPolicy();
    }
}
