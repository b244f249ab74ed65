/*
 * Applies a colour lookup filter to the editor's edited bitmap on a background thread, then shows
 * the result in the photo view on the main thread. The result is stored in editor.lastBitmap as
 * well as returned, and editedBitmap is only read, so each new filter starts again from the same
 * base instead of stacking on the last one.
 */
package com.norvabex.zombiebooth.Activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.norvabex.zombiebooth.utils.ErrorLogger;
import com.norvabex.zombiebooth.utils.Utils;

class ApplyFilterTask extends AsyncTask<Void, Void, Bitmap> {
   final ZombiePhotoEditor editor;
   /**
    * The default of 1 never survives, since the constructor always overwrites it.
    */
   int position = 1;

   public ApplyFilterTask(ZombiePhotoEditor editor, int position) {
      this.editor = editor;
      this.position = position;
   }

   @Override
   protected Bitmap doInBackground(Void... params) {
      try {
         // position 0 shows the unfiltered image
         if(this.position == 0) {
            this.editor.lastBitmap = this.editor.editedBitmap;
         } else {
            // The lookup index is position - 1: position 1 uses lookup0.png and position 21 uses
            // lookup20.png. lookupItems must already be filled.
            this.editor.gpuFilter.setBitmap(Utils.loadAssetBitmap(this.editor.getActivity(), this.editor.lookupItems.get(this.position - 1)));
            this.editor.gpuImage.setImage(this.editor.editedBitmap);
            this.editor.gpuImage.setFilter(this.editor.gpuFilter);
            // The filtered copy goes to lastBitmap, leaving editedBitmap as the unfiltered source.
            this.editor.lastBitmap = this.editor.gpuImage.getBitmapWithFilterApplied();
         }
      } catch (Exception e) {
         ErrorLogger.logException(e);
      }

      // If loading the lookup or filtering throws, lastBitmap keeps its earlier value, so the
      // previous result is returned and shown again.
      return this.editor.lastBitmap;
   }

   @Override
   protected void onPostExecute(Bitmap bitmap) {
      super.onPostExecute(bitmap);
      // A null result leaves the photo view as it was.
      if(bitmap != null) {
         this.editor.photoView.setImageBitmap(bitmap);
      }

   }

   @Override
   protected void onPreExecute() {
      super.onPreExecute();
   }
}
