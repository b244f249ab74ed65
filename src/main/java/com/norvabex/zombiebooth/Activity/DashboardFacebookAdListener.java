/*
 * Facebook interstitial listener whose six callbacks all have empty bodies, so loading, errors,
 * clicks, impressions, display and dismissal trigger nothing in the dashboard.
 */
package com.norvabex.zombiebooth.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

class DashboardFacebookAdListener implements com.facebook.ads.InterstitialAdListener {
   final Dashboard dashboard;

   DashboardFacebookAdListener(Dashboard dashboard) {
      this.dashboard = dashboard;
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
