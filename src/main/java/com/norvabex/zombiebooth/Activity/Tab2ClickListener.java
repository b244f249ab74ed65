/*
 * Click handler for the second emoji tab: it asks for an interstitial, then sets emojiTab to 2 and
 * loads emoji12Items into the adapter.
 */
package com.norvabex.zombiebooth.Activity;

import android.view.View;

import com.norvabex.zombiebooth.adapter2.EmojiAdapter;

/**
 * Shows emoji12Items. emojiTab 2 makes AssetItemClickListener index into emoji12Items, the list
 * loaded here.
 */
class Tab2ClickListener implements View.OnClickListener {
   final ZombiePhotoEditor editor;
   final EmojiAdapter listener;

   Tab2ClickListener(ZombiePhotoEditor editor, EmojiAdapter adapter) {
      this.editor = editor;
      this.listener = adapter;
   }

   @Override
   public void onClick(View view) {
      this.editor.loadInterstitialAd();
      this.editor.emojiTab = 2;
      // Item taps after this click index into this list, so the item positions and emojiTab agree.
      this.listener.updateItems(this.editor.emoji12Items);
   }
}
