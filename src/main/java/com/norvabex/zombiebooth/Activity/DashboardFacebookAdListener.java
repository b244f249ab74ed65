package com.norvabex.zombiebooth.Activity;

import com.facebook.ads.a_2;

/**
 * Every callback is empty, so no ad event triggers anything here.
 */
class DashboardFacebookAdListener implements com.facebook.ads.z {
   final Dashboard dashboard;

   DashboardFacebookAdListener(Dashboard dashboard) {
      this.dashboard = dashboard;
   }

   @Override
   public void a(a_2 ad) {
   }

   @Override
   public void a(a_2 ad, com.facebook.ads.h error) {
   }

   @Override
   public void b(a_2 ad) {
   }

   @Override
   public void c(a_2 ad) {
   }

   @Override
   public void d(a_2 ad) {
   }

   @Override
   public void e(a_2 ad) {
   }
}
