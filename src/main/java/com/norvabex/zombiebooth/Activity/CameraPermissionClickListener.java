package com.norvabex.zombiebooth.Activity;

import android.content.DialogInterface;

class CameraPermissionClickListener implements DialogInterface.OnClickListener {
   final Dashboard dashboard;

   CameraPermissionClickListener(Dashboard dashboard) {
      this.dashboard = dashboard;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // Closes first, whichever button was pressed. which is ignored.
      dialog.dismiss();
      android.support.v4.app.ActivityCompat.requestPermissions(this.dashboard.activity, new String[]{"android.permission.CAMERA"}, 100);
   }
}
