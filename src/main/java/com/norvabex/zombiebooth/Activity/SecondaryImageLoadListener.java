package com.norvabex.zombiebooth.Activity;

import android.graphics.Bitmap;
import android.view.View;

/**
 * A loaded bitmap goes to setSecondaryEditedBitmap. The other three callbacks only print, so a
 * failed or cancelled load leaves the secondary bitmap as it was.
 */
class SecondaryImageLoadListener implements com.b.a.b.f.a {
   final ZombiePhotoEditor editor;

   SecondaryImageLoadListener(ZombiePhotoEditor editor) {
      this.editor = editor;
   }

   @Override
   public void a(String imageUri, View view) {
      System.out.println("GirlFriend PhotoEditoronLoadingStarted");
   }

   @Override
   public void a(String imageUri, View view, Bitmap bitmap) {
      System.out.println("GirlFriend PhotoEditorImage Loaded");
      this.editor.setSecondaryEditedBitmap(bitmap);
   }

   @Override
   public void a(String imageUri, View view, com.b.a.b.a.b reason) {
      System.out.println("GirlFriend PhotoEditoronLoadingFailed");
   }

   @Override
   public void b(String imageUri, View view) {
      System.out.println("GirlFriend PhotoEditoronLoadingCancelled");
   }
}
