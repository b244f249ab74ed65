/*
 * When the dialog is dismissed by any means, resets app_open_count to 0 unless it holds -1.
 */
package com.norvabex.zombiebooth.Activity;

import android.content.DialogInterface;

import com.norvabex.zombiebooth.utils.Utils;

class DashboardDismissListener implements DialogInterface.OnDismissListener {
   final Dashboard dashboard;

   DashboardDismissListener(Dashboard dashboard) {
      this.dashboard = dashboard;
   }

   @Override
   public void onDismiss(DialogInterface dialog) {
      // Android also dismisses a cancelled dialog, so after a cancel this check runs again
      // following DashboardCancelListener's.
      if(Utils.getIntPref(this.dashboard.getActivity(), "app_open_count", 0) != -1) {
         Utils.saveIntPref(this.dashboard.getActivity(), "app_open_count", 0);
      }

   }
}
