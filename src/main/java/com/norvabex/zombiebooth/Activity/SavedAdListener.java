package com.norvabex.zombiebooth.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * AdMob listener for SavedActivity's interstitial. Only onAdLoaded is overridden, so failures and
 * closes fall back to AdListener's empty defaults.
 */
class SavedAdListener extends AdListener {
    final SavedActivity activity;

    SavedAdListener(SavedActivity activity) {
        super();
        this.activity = activity;
    }

    public void onAdLoaded() {
        // Shows the interstitial as soon as it has loaded.
        this.activity.showAdMobInterstitial();
    }
}
