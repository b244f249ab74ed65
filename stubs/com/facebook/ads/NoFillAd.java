// Stand-in for the Facebook Audience Network (an ad service that can't run here): every load
// answers no fill on the main thread.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

abstract class NoFillAd implements Ad {
    private AdListener adListener;

    void setListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        // No request is made. Every load reports no fill on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onError(this, AdError.NO_FILL);
            }
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void destroy() {
    }
}
