/*
 * Click handler for the fifth emoji tab: it asks for an interstitial, then sets emojiTab to 5 and
 * loads emoji15Items into the adapter.
 */
package com.norvabex.zombiebooth.Activity;

import android.view.View;

import com.norvabex.zombiebooth.adapter2.EmojiAdapter;

/**
 * Shows emoji15Items. emojiTab 5 makes AssetItemClickListener index into emoji15Items, the list
 * loaded here.
 */
class Tab5ClickListener implements View.OnClickListener {
   final ZombiePhotoEditor editor;
   final EmojiAdapter listener;

   Tab5ClickListener(ZombiePhotoEditor editor, EmojiAdapter adapter) {
      this.editor = editor;
      this.listener = adapter;
   }

   @Override
   public void onClick(View view) {
      this.editor.loadInterstitialAd();
      this.editor.emojiTab = 5;
      // Item positions tapped after this click refer to emoji15Items, the list
      // AssetItemClickListener reads for tab 5.
      this.listener.updateItems(this.editor.emoji15Items);
   }
}
