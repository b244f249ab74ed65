/*
 * AdMob listener for the album screen's interstitial. Only onAdLoaded is overridden, so every
 * other ad event keeps AdListener's default.
 */
package com.norvabex.zombiebooth.Activity;

import com.google.android.gms.ads.AdListener;

class GalleryAdListener extends AdListener {
    final MyGallaryActivity activity;

    GalleryAdListener(MyGallaryActivity activity) {
        super();
        this.activity = activity;
    }

    public void onAdLoaded() {
        // Shows the interstitial as soon as it has loaded.
        this.activity.showInterstitial();
    }
}
