package com.norvabex.zombiebooth.Activity;

import android.graphics.Bitmap;
import android.view.View;

/**
 * A loaded bitmap goes to applyPreviewFilter. The other three callbacks only print, so a
 * failed or cancelled load leaves the secondary bitmap as it was.
 */
class SecondaryImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
   final ZombiePhotoEditor editor;

   SecondaryImageLoadListener(ZombiePhotoEditor editor) {
      this.editor = editor;
   }

   @Override
   public void onLoadingStarted(String imageUri, View view) {
      System.out.println("GirlFriend PhotoEditoronLoadingStarted");
   }

   @Override
   public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
      System.out.println("GirlFriend PhotoEditorImage Loaded");
      this.editor.applyPreviewFilter(bitmap);
   }

   @Override
   public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason reason) {
      System.out.println("GirlFriend PhotoEditoronLoadingFailed");
   }

   @Override
   public void onLoadingCancelled(String imageUri, View view) {
      System.out.println("GirlFriend PhotoEditoronLoadingCancelled");
   }
}
