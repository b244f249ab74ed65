package com.norvabex.zombiebooth.Activity;

import com.google.android.gms.ads.a_2;

class DashboardAdListener extends a_2 {
   final Dashboard dashboard;

   DashboardAdListener(Dashboard dashboard) {
      this.dashboard = dashboard;
   }

   @Override
   public void b() {
      // Only b() is overridden. The other callbacks are inherited from a_2.
      this.dashboard.showInterstitial();
   }
}
