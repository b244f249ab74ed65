/*
 * AdMob listener that the editor attaches to its interstitial. The ad is shown through
 * editor.showInterstitialAd as soon as it finishes loading. A failed load or a closed ad leaves
 * the editor unchanged, and nothing here retries.
 */
package com.norvabex.zombiebooth.Activity;

import com.google.android.gms.ads.AdListener;

class EditorInterstitialAdListener extends AdListener {
   final ZombiePhotoEditor editor;

   EditorInterstitialAdListener(ZombiePhotoEditor editor) {
      this.editor = editor;
   }

   @Override
   public void onAdClosed() {
   }

   @Override
   public void onAdFailedToLoad(int errorCode) {
   }

   @Override
   public void onAdLoaded() {
      // Only onAdLoaded() acts here. The other callbacks are deliberately empty.
      this.editor.showInterstitialAd();
   }

   @Override
   public void onAdOpened() {
   }

   @Override
   public void onAdLeftApplication() {
   }
}
