package com.norvabex.zombiebooth.Activity;

import android.graphics.Bitmap;

import com.bumptech.glide.g.a.d;
import com.bumptech.glide.g.b.g;

/**
 * Hands the border bitmap to onBorderCreated. Unlike the sticker target, it closes no dialog.
 */
class BorderBitmapTarget extends g<Bitmap> {
   final BorderItemClickListener parent;

   BorderBitmapTarget(BorderItemClickListener parent) {
      this.parent = parent;
   }

   @Override
   public void a(Bitmap bitmap, d animation) {
      this.parent.editor.onBorderCreated(bitmap);
   }
}
