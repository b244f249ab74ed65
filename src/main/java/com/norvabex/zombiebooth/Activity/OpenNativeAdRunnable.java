/*
 * Runnable that opens NativeAdActivity from the dashboard using a slide-from-right transition.
 */
package com.norvabex.zombiebooth.Activity;

import android.content.Intent;

import com.norvabex.zombiebooth.R;

class OpenNativeAdRunnable implements Runnable {
   final Dashboard dashboard;

   OpenNativeAdRunnable(Dashboard dashboard) {
      this.dashboard = dashboard;
   }

   @Override
   public void run() {
      Intent intent = new Intent(this.dashboard.activity, NativeAdActivity.class);
      this.dashboard.startActivity(intent);
      // Must follow startActivity so that the animation applies to this launch.
      this.dashboard.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
   }
}
