/*
 * Runnable that removes pending posts of interstitialTask from the dashboard's handler and leaves
 * other posted runnables untouched.
 */
package com.norvabex.zombiebooth.Activity;

class RemoveCallbacksRunnable implements Runnable {
   final Dashboard dashboard;

   RemoveCallbacksRunnable(Dashboard dashboard) {
      this.dashboard = dashboard;
   }

   @Override
   public void run() {
      this.dashboard.handler.removeCallbacks(this.dashboard.interstitialTask);
   }
}
