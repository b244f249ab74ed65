/*
 * Rebuilds the editor's outlineItems from the files in the border asset folder on a background
 * thread, then calls setupOutlineList on the main thread to show them.
 */
package com.norvabex.zombiebooth.Activity;

import android.os.AsyncTask;

import com.norvabex.zombiebooth.utils.ErrorLogger;

class LoadBorderListTask extends AsyncTask<Void, Void, Void> {
   final ZombiePhotoEditor editor;

   LoadBorderListTask(ZombiePhotoEditor editor) {
      this.editor = editor;
   }

   @Override
   protected Void doInBackground(Void... params) {
      try {
         String[] fileNames = this.editor.getAssets().list("border");
         // Clearing first makes a repeat run replace the list rather than append duplicates.
         this.editor.outlineItems.clear();
         // border_00 always comes first
         this.editor.outlineItems.add("border/border_00.png");
         for(String name : fileNames) {
            // The comparison ignores case, so border_00.png in any case is not listed twice.
            if(!name.equalsIgnoreCase("border_00.png")) {
               this.editor.outlineItems.add("border/" + name);
            }
         }
      } catch (Exception e) {
         // If listing throws, the clear never runs and the old outlineItems remain;
         // setupOutlineList still runs afterwards.
         ErrorLogger.logException(e);
      }

      return null;
   }

   @Override
   protected void onPostExecute(Void result) {
      super.onPostExecute(result);
      this.editor.setupOutlineList();
   }

   @Override
   protected void onPreExecute() {
      super.onPreExecute();
   }
}
