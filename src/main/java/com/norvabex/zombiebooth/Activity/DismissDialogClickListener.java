/*
 * View click handler that closes the editor's sticker dialog, which must already exist.
 */
package com.norvabex.zombiebooth.Activity;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
   final ZombiePhotoEditor editor;

   DismissDialogClickListener(ZombiePhotoEditor editor) {
      this.editor = editor;
   }

   @Override
   public void onClick(View view) {
      this.editor.stickerDialog.dismiss();
   }
}
