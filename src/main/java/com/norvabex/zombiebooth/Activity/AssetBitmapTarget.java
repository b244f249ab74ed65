/*
 * Receives the bitmap Glide loads for a tapped sticker asset, adds it to the editor as a sticker
 * and then closes the sticker dialog.
 */
package com.norvabex.zombiebooth.Activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class AssetBitmapTarget extends SimpleTarget<Bitmap> {
   final AssetItemClickListener parent;

   AssetBitmapTarget(AssetItemClickListener parent) {
      this.parent = parent;
   }

   @Override
   public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
      this.parent.editor.addStickerFromBitmap(bitmap);
      // The dialog closes only once a bitmap has arrived, so a load that never completes leaves it
      // open.
      this.parent.editor.stickerDialog.dismiss();
   }
}
