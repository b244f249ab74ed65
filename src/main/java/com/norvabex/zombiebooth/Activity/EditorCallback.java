/*
 * Action callback that clears the editor's edit state each time onAction fires.
 */
package com.norvabex.zombiebooth.Activity;

import com.norvabex.zombiebooth.utils.ActionCallback;

class EditorCallback implements ActionCallback {
   final ZombiePhotoEditor editor;

   EditorCallback(ZombiePhotoEditor editor) {
      this.editor = editor;
   }

   @Override
   public void onAction() {
      this.editor.clearEditState();
   }
}
