/*
 * Dialog button handler that closes the dialog and asks the system for the camera permission.
 */
package com.norvabex.zombiebooth.Activity;

import android.Manifest;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class CameraPermissionClickListener implements DialogInterface.OnClickListener {
   final Dashboard dashboard;

   CameraPermissionClickListener(Dashboard dashboard) {
      this.dashboard = dashboard;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      // The answer reaches the activity's permission result callback with
      // Dashboard.CAMERA_PERMISSION_REQUEST as its request code, which tells it apart from other
      // requests.
      ActivityCompat.requestPermissions(this.dashboard.activity, new String[]{Manifest.permission.CAMERA}, Dashboard.CAMERA_PERMISSION_REQUEST);
   }
}
