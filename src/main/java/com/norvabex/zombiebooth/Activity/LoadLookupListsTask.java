/*
 * The two lists are filled together, so index i pairs thumbnail filter_i.jpg with lookup image
 * lookupi.png, and populateEffectList runs on the main thread once both are complete.
 */
package com.norvabex.zombiebooth.Activity;

import android.os.AsyncTask;

import com.norvabex.zombiebooth.utils.ErrorLogger;

/**
 * Fills effectItems and lookupItems with 21 paired asset paths off the main thread, then builds
 * the effect list.
 */
class LoadLookupListsTask extends AsyncTask<Void, Void, Void> {
   final ZombiePhotoEditor editor;

   LoadLookupListsTask(ZombiePhotoEditor editor) {
      this.editor = editor;
   }

   @Override
   protected Void doInBackground(Void... params) {
      try {
         this.editor.effectItems.clear();
         this.editor.lookupItems.clear();

         // index runs 0 through 20, giving filter_0.jpg to filter_20.jpg and lookup0.png to
         // lookup20.png.
         for(int index = 0; index < 21; ++index) {
            this.editor.effectItems.add("lookupThumb/filter_" + index + ".jpg");
            this.editor.lookupItems.add("lookupFliter/lookup" + index + ".png");
         }

         return null;
      } catch (Exception e) {
         // A failure in logging is caught and logged again. Each of the three returns yields null,
         // so a caught error still leads on to populateEffectList.
         try {
            ErrorLogger.logException(e);
         } catch (Exception loggingError) {
            ErrorLogger.logException(loggingError);
            return null;
         }

         return null;
      }
   }

   @Override
   protected void onPostExecute(Void result) {
      super.onPostExecute(result);
      // Runs only after doInBackground returns, so the effect list is built from filled lists.
      this.editor.populateEffectList();
   }

   @Override
   protected void onPreExecute() {
      super.onPreExecute();
   }
}
