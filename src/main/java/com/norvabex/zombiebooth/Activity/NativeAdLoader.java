/*
 * Process-wide holder for one Facebook native ad. getInstance lazily creates the singleton,
 * loadNativeAd starts a load that reports back to this same object, and getNativeAd returns
 * whatever the last successful load delivered, or null.
 */
package com.norvabex.zombiebooth.Activity;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.norvabex.zombiebooth.R;
import com.norvabex.zombiebooth.utils.ErrorLogger;

/**
 * Loads the Facebook native ad once and holds it after it has loaded, for NativeAdActivity and
 * PrivacyPolicy. Until then (or when nothing fills) it holds none.
 */
public class NativeAdLoader implements AdListener {
    private static NativeAdLoader instance;
    private NativeAd nativeAd;

    /**
     * synchronized so two threads calling at once cannot create two instances.
     */
    public static synchronized NativeAdLoader getInstance() {
        if (instance == null) {
            instance = new NativeAdLoader();
        }
        return instance;
    }

    public void loadNativeAd(Context context) {
        // Built on the application context, so the ad this singleton keeps does not refer to the
        // calling activity.
        NativeAd ad = new NativeAd(context.getApplicationContext(), context.getString(R.string.fb_native_placement_id));
        ad.setAdListener(this);
        ad.loadAd();
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Each successful load replaces the held ad. A failed load leaves the previous ad, or
        // null, in place.
        nativeAd = (NativeAd) ad;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Errors are only logged, with no retry, so getNativeAd keeps returning the old value.
        ErrorLogger.log("NativeAdLoader", adError.getErrorMessage());
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
