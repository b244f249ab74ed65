/*
 * Shows the share screen's interstitial as soon as it has loaded, with no further check.
 */
package com.norvabex.zombiebooth.Activity;

import com.google.android.gms.ads.AdListener;

class ShareAdListener extends AdListener {
    final ShareActivity activity;

    ShareAdListener(ShareActivity shareActivity) {
        super();
        this.activity=  shareActivity;
    }

    public void onAdLoaded() {
        this.activity.showInterstitial();
    }
}
