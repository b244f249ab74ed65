package com.norvabex.zombiebooth.Activity;

import android.graphics.Bitmap;

import com.bumptech.glide.g.a.d;
import com.bumptech.glide.g.b.g;

/**
 * Adds the loaded asset bitmap as a sticker, then closes the sticker dialog.
 */
class AssetBitmapTarget extends g<Bitmap> {
   final AssetItemClickListener parent;

   AssetBitmapTarget(AssetItemClickListener parent) {
      this.parent = parent;
   }

   @Override
   public void a(Bitmap bitmap, d animation) {
      this.parent.editor.addStickerFromBitmap(bitmap);
      this.parent.editor.stickerDialog.dismiss();
   }
}
