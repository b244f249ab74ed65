package com.norvabex.zombiebooth.Activity;

import com.google.android.gms.ads.a_2;

class EditorAdListener2 extends a_2 {
   final ZombiePhotoEditor editor;

   EditorAdListener2(ZombiePhotoEditor editor) {
      this.editor = editor;
   }

   @Override
   public void a() {
   }

   @Override
   public void a(int errorCode) {
   }

   @Override
   public void b() {
      // Only b() acts here. The other callbacks are deliberately empty.
      this.editor.showInterstitialAd();
   }

   @Override
   public void c() {
   }

   @Override
   public void d() {
   }
}
