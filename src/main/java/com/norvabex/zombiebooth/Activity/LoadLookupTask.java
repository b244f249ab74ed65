/*
 * Background reload of lookupItems that leaves it holding lookup0.png through lookup20.png. After
 * it completes, ApplyFilterTask's lookupItems.get(position - 1) finds an entry for positions 1
 * through 21.
 */
package com.norvabex.zombiebooth.Activity;

import android.os.AsyncTask;

import com.norvabex.zombiebooth.utils.ErrorLogger;

/**
 * Refills only lookupItems with the same 21 lookup paths, leaving effectItems alone. Nothing
 * follows on completion.
 */
class LoadLookupTask extends AsyncTask<Void, Void, Void> {
   final ZombiePhotoEditor editor;

   LoadLookupTask(ZombiePhotoEditor editor) {
      this.editor = editor;
   }

   @Override
   protected Void doInBackground(Void... params) {
      try {
         // Clearing before adding keeps the list at exactly 21 entries, however many times the
         // task runs.
         this.editor.lookupItems.clear();

         for(int index = 0; index < 21; ++index) {
            this.editor.lookupItems.add("lookupFliter/lookup" + index + ".png");
         }

         return null;
      } catch (Exception e) {
         // A logging failure is caught and logged once more, and every return here yields null.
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
      // Nothing runs after the reload.
      super.onPostExecute(result);
   }

   @Override
   protected void onPreExecute() {
      super.onPreExecute();
   }
}
