package com.norvabex.zombiebooth.Activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Hands the border bitmap to setForegroundBitmap. Unlike the sticker target, it closes no dialog.
 */
class BorderBitmapTarget extends SimpleTarget<Bitmap> {
   final BorderItemClickListener parent;

   BorderBitmapTarget(BorderItemClickListener parent) {
      this.parent = parent;
   }

   @Override
   public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
      this.parent.editor.setForegroundBitmap(bitmap);
   }
}
