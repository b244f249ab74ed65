/*
 * Dialog button handler that closes the dialog for whichever button was pressed.
 */
package com.norvabex.zombiebooth.Activity;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
   final Dashboard dashboard;

   DismissClickListener(Dashboard dashboard) {
      this.dashboard = dashboard;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
