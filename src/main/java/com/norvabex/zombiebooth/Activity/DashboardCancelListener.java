/*
 * When the dialog is cancelled, writes 0 to the app_open_count preference unless the stored value
 * is -1.
 */
package com.norvabex.zombiebooth.Activity;

import android.content.DialogInterface;

import com.norvabex.zombiebooth.utils.Utils;

class DashboardCancelListener implements DialogInterface.OnCancelListener {
   final Dashboard dashboard;

   DashboardCancelListener(Dashboard dashboard) {
      this.dashboard = dashboard;
   }

   @Override
   public void onCancel(DialogInterface dialog) {
      // A stored -1 is left alone; any other value, or a missing key read as 0, is written back as
      // 0.
      if(Utils.getIntPref(this.dashboard.getActivity(), "app_open_count", 0) != -1) {
         Utils.saveIntPref(this.dashboard.getActivity(), "app_open_count", 0);
      }

   }
}
