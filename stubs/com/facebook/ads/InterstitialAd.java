// Stand-in for the Facebook Audience Network (an ad service that can't run here): an interstitial
// that never loads.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends NoFillAd {
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        setListener(listener);
    }

    /**
     * Always false here, and nothing is shown, while the library shows a loaded ad.
     */
    public boolean show() {
        return false;
    }
}
