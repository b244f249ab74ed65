/*
 * Click handler for the third emoji tab: it asks for an interstitial, then sets emojiTab to 3 and
 * swaps the adapter to emoji13Items.
 */
package com.norvabex.zombiebooth.Activity;

import android.view.View;

import com.norvabex.zombiebooth.adapter2.EmojiAdapter;

/**
 * Shows emoji13Items. emojiTab 3 makes AssetItemClickListener index into emoji13Items, the list
 * loaded here.
 */
class Tab3ClickListener implements View.OnClickListener {
   final ZombiePhotoEditor editor;
   final EmojiAdapter listener;

   Tab3ClickListener(ZombiePhotoEditor editor, EmojiAdapter adapter) {
      this.editor = editor;
      this.listener = adapter;
   }

   @Override
   public void onClick(View view) {
      this.editor.loadInterstitialAd();
      this.editor.emojiTab = 3;
      // From here on, tapped positions index emoji13Items, matching the tab value just set.
      this.listener.updateItems(this.editor.emoji13Items);
   }
}
