/*
 * Loads the border asset at the tapped position through Glide and passes the bitmap to
 * BorderBitmapTarget.
 */
package com.norvabex.zombiebooth.Activity;

import android.net.Uri;
import android.view.View;

import com.bumptech.glide.Glide;
import com.norvabex.zombiebooth.adapter2.OnItemClickListener;

class BorderItemClickListener implements OnItemClickListener {
   final ZombiePhotoEditor editor;

   BorderItemClickListener(ZombiePhotoEditor editor) {
      this.editor = editor;
   }

   @Override
   public void onItemClick(View view, int position) {
      // Positions 0, 4, 8 and so on also call loadInterstitialAd, and the border loads in every
      // case.
      if(position % 4 == 0) {
         this.editor.loadInterstitialAd();
      }

      // outlineItems entries already include the border/ folder prefix.
      Uri uri = Uri.parse("file:///android_asset/" + this.editor.outlineItems.get(position));
      Glide.with(this.editor.getApplicationContext()).load(uri).asBitmap().into(new BorderBitmapTarget(this));
   }
}
