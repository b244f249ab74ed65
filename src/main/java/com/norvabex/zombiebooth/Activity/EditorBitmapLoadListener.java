/*
 * Universal Image Loader callback object: the loader calls onLoadingStarted and then one of
 * complete, failed or cancelled, and only the complete path reaches the editor.
 */
package com.norvabex.zombiebooth.Activity;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Like EditorImageLoadListener, but a loaded bitmap goes to showMainBitmap instead. Start,
 * failure and cancellation only print and change nothing.
 */
class EditorBitmapLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
   final ZombiePhotoEditor editor;

   EditorBitmapLoadListener(ZombiePhotoEditor editor) {
      this.editor = editor;
   }

   @Override
   public void onLoadingStarted(String imageUri, View view) {
      System.out.println("GirlFriend PhotoEditoronLoadingStarted");
   }

   @Override
   public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
      System.out.println("GirlFriend PhotoEditorImage Loaded");
      // The bitmap goes to showMainBitmap exactly as the loader decoded it, and imageUri and view
      // are not read.
      this.editor.showMainBitmap(bitmap);
   }

   @Override
   public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason reason) {
      // The failure reason is printed nowhere and passed nowhere, so the editor sees no sign of
      // the failure.
      System.out.println("GirlFriend PhotoEditoronLoadingFailed");
   }

   @Override
   public void onLoadingCancelled(String imageUri, View view) {
      System.out.println("GirlFriend PhotoEditoronLoadingCancelled");
   }
}
