/*
 * Starts an ApplyFilterTask for the tapped filter position, so the filtering runs off the main
 * thread and the photo view updates when it completes. Each tap creates and executes its own task.
 */
package com.norvabex.zombiebooth.Activity;

import android.view.View;

import com.norvabex.zombiebooth.adapter2.OnEffectClickListener;

class FilterItemClickListener implements OnEffectClickListener {
   final ZombiePhotoEditor editor;

   FilterItemClickListener(ZombiePhotoEditor editor) {
      this.editor = editor;
   }

   @Override
   public void onItemClick(View view, int position) {
      // every fourth filter also brings up an interstitial
      if(position % 4 == 0) {
         this.editor.loadInterstitialAd();
      }

      (new ApplyFilterTask(this.editor, position)).execute(new Void[0]);
   }
}
