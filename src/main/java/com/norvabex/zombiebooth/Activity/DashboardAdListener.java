package com.norvabex.zombiebooth.Activity;

import com.google.android.gms.ads.AdListener;

class DashboardAdListener extends AdListener {
   final Dashboard dashboard;

   DashboardAdListener(Dashboard dashboard) {
      this.dashboard = dashboard;
   }

   @Override
   public void onAdLoaded() {
      // Only onAdLoaded() is overridden. The other callbacks are inherited from AdListener.
      this.dashboard.showInterstitial();
   }
}
