/*
 * Captures the first given FrameLayout as a bitmap and saves it on a background thread, using the
 * file name, JPEG quality and extension held by the editor. On the main thread, a non-empty saved
 * path clears hasEdits and then either finishes the activity, opens the saved-image screen or only
 * shows a toast.
 */
package com.norvabex.zombiebooth.Activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.norvabex.zombiebooth.R;
import com.norvabex.zombiebooth.utils.ErrorLogger;
import com.norvabex.zombiebooth.utils.Utils;

class SaveImageTask extends AsyncTask<FrameLayout, Void, String> {
   final ZombiePhotoEditor editor;
   final boolean finishAfterSave;
   final boolean openAfterSave;

   /**
    * If both flags are true, finishAfterSave wins: the toast shows, the activity finishes, and the
    * saved-image screen is not opened.
    */
   public SaveImageTask(ZombiePhotoEditor editor, boolean openAfterSave, boolean finishAfterSave) {
      this.editor = editor;
      this.openAfterSave = openAfterSave;
      this.finishAfterSave = finishAfterSave;
   }

   @Override
   protected String doInBackground(FrameLayout... layouts) {
      try {
         // Only layouts[0] is read, so execute must be passed at least one layout.
         Bitmap bitmap = Utils.captureLayout(layouts[0]);
         if(bitmap != null) {
            return Utils.savePicture(this.editor.getActivity(), bitmap, this.editor.outputFileName, this.editor.jpegQuality, this.editor.imageExtension);
         }
      } catch (Exception e) {
         ErrorLogger.logError(this.editor.getActivity(), "SaveFilesTask", e);
         return null;
      }

      return null;
   }

   @Override
   protected void onPostExecute(String savedPath) {
      super.onPostExecute(savedPath);
      // A null result from a failed capture or a caught error, and an empty path, both end with no
      // message and leave hasEdits unchanged.
      if(savedPath != null) {
         try {
            if(savedPath.length() != 0) {
               this.editor.hasEdits = false;
               if(this.finishAfterSave) {
                  Toast.makeText(this.editor.getActivity(), R.string.saved_success, Toast.LENGTH_SHORT).show();
                  this.editor.getActivity().finish();
               } else if(this.openAfterSave) {
                  this.editor.openSavedActivity(this.editor.getActivity(), savedPath);
               } else {
                  Toast.makeText(this.editor.getActivity(), R.string.saved_success, Toast.LENGTH_SHORT).show();
               }

            }
         } catch (Exception e) {
            // An error while finishing or opening the next screen is logged, and hasEdits stays
            // false, since it was already cleared.
            ErrorLogger.logException(e);
         }
      }
   }

   @Override
   protected void onPreExecute() {
      super.onPreExecute();
   }
}
