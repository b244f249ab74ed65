/*
 * Shows the text screen's interstitial through showInterstitialAd as soon as it has finished
 * loading.
 */
package com.norvabex.zombiebooth.Activity;

import com.google.android.gms.ads.AdListener;

class TextAdListener extends AdListener {
    final TextActivity activity;

    TextAdListener(TextActivity textActivity) {
        super();
        this.activity = textActivity;
    }

    public void onAdLoaded() {
        this.activity.showInterstitialAd();
    }
}
