/*
 * Click handler for the fourth emoji tab: it sets emojiTab to 4 and loads emoji14Items into the
 * adapter, and only then asks for an interstitial.
 */
package com.norvabex.zombiebooth.Activity;

import android.view.View;

import com.norvabex.zombiebooth.adapter2.EmojiAdapter;

/**
 * Shows emoji14Items. emojiTab 4 makes AssetItemClickListener index into emoji14Items, the list
 * loaded here.
 */
class Tab4ClickListener implements View.OnClickListener {
   final ZombiePhotoEditor editor;
   final EmojiAdapter listener;

   Tab4ClickListener(ZombiePhotoEditor editor, EmojiAdapter adapter) {
      this.editor = editor;
      this.listener = adapter;
   }

   @Override
   public void onClick(View view) {
      // The tab value changes before the list, so both already agree when the ad call runs.
      this.editor.emojiTab = 4;
      this.listener.updateItems(this.editor.emoji14Items);
      this.editor.loadInterstitialAd();
   }
}
