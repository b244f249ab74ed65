package com.norvabex.zombiebooth.Activity;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Like EditorImageLoadListener, but a loaded bitmap goes to applyEditedBitmap instead. Start,
 * failure and cancellation only print and change nothing.
 */
class EditorBitmapLoadListener implements com.b.a.b.f.a {
   final ZombiePhotoEditor editor;

   EditorBitmapLoadListener(ZombiePhotoEditor editor) {
      this.editor = editor;
   }

   @Override
   public void a(String imageUri, View view) {
      System.out.println("GirlFriend PhotoEditoronLoadingStarted");
   }

   @Override
   public void a(String imageUri, View view, Bitmap bitmap) {
      System.out.println("GirlFriend PhotoEditorImage Loaded");
      this.editor.applyEditedBitmap(bitmap);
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
