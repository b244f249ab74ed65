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
      // Runs for every touch event, before the action is checked.
      this.editor.clearEditState();
      // Action 0 is ACTION_DOWN, so hasEdits is set on each new touch and never cleared here.
      if(event.getAction() == 0) {
         this.editor.hasEdits = true;
      }

      if(event.getAction() == 1) {
         ;
      }

      if(event.getAction() == 2) {
         ;
      }

   }
}
