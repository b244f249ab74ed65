// Stand-in for Google Mobile Ads (an ad service that can't run here): an interstitial that never loads.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Always fails with no fill, so isLoaded stays false.
     */
    public void loadAd(AdRequest adRequest) {
        NoFill.answer(() -> adListener);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
