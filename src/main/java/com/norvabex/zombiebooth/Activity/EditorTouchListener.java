/*
 * Multi-touch callback that clears the editor's edit state on every touch event and marks the
 * photo as edited when a finger goes down.
 */
package com.norvabex.zombiebooth.Activity;

import android.view.MotionEvent;
import android.view.View;

import com.norvabex.zombiebooth.android.multitouch.MultiTouchListener;

class EditorTouchListener implements MultiTouchListener {
   final ZombiePhotoEditor editor;

   EditorTouchListener(ZombiePhotoEditor editor) {
      this.editor = editor;
   }

   @Override
   public void onTouch(View view, MotionEvent event) {
      // Runs before the action is checked, so DOWN, MOVE and UP all clear the edit state.
      this.editor.clearEditState();
      // hasEdits is set on each new touch and never cleared here.
      if(event.getAction() == MotionEvent.ACTION_DOWN) {
         this.editor.hasEdits = true;
      }

      if(event.getAction() == MotionEvent.ACTION_UP) {
         ;
      }

      if(event.getAction() == MotionEvent.ACTION_MOVE) {
         ;
      }

   }
}
