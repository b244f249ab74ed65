/*
 * Implements all six InterstitialAdListener callbacks as no-ops. The saved screen's Facebook
 * interstitial therefore loads and displays with no reaction from the activity, and a failed load
 * is neither logged nor retried.
 */
package com.norvabex.zombiebooth.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Listener for the saved screen's Facebook interstitial. Every callback is empty.
 */
class SavedNativeAdListener implements InterstitialAdListener {
   /**
    * The reference is stored at construction but not read by any callback.
    */
   final SavedActivity activity;

   SavedNativeAdListener(SavedActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onAdLoaded(Ad ad) {
   }

   @Override
   public void onError(Ad ad, AdError error) {
   }

   @Override
   public void onAdClicked(Ad ad) {
   }

   @Override
   public void onLoggingImpression(Ad ad) {
   }

   @Override
   public void onInterstitialDisplayed(Ad ad) {
   }

   @Override
   public void onInterstitialDismissed(Ad ad) {
   }
}
