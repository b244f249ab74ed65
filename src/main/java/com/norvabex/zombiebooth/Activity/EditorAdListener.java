/*
 * Drives the editor's banner ad view from ad events. It becomes visible only when an ad has
 * loaded.
 */
package com.norvabex.zombiebooth.Activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class EditorAdListener extends AdListener {
    final ZombiePhotoEditor activity;

    EditorAdListener(ZombiePhotoEditor zombiePhotoEditor) {
        super();
        this.activity = zombiePhotoEditor;
    }

    public void onAdClosed() {
        super.onAdClosed();
    }

    /**
     * The error code is ignored: any load failure hides the banner, as do opening the ad and
     * leaving the app through it.
     */
    public void onAdFailedToLoad(int errorCode) {
        this.activity.adView.setVisibility(View.GONE);
    }

    public void onAdLoaded() {
        this.activity.adView.setVisibility(View.VISIBLE);
    }

    public void onAdOpened() {
        this.activity.adView.setVisibility(View.GONE);
    }

    public void onAdLeftApplication() {
        this.activity.adView.setVisibility(View.GONE);
    }
}
