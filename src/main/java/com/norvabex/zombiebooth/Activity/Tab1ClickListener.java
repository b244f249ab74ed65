package com.norvabex.zombiebooth.Activity;

import android.view.View;

import com.norvabex.zombiebooth.adapter2.EmojiAdapter;

/**
 * Shows emoji11Items. emojiTab 1 makes AssetItemClickListener read emoji11Items, so both
 * must refer to the same list.
 */
class Tab1ClickListener implements View.OnClickListener {
   final ZombiePhotoEditor editor;
   final EmojiAdapter listener;

   Tab1ClickListener(ZombiePhotoEditor editor, EmojiAdapter adapter) {
      this.editor = editor;
      this.listener = adapter;
   }

   @Override
   public void onClick(View view) {
      this.listener.updateItems(this.editor.emoji11Items);
      this.editor.emojiTab = 1;
      this.editor.loadInterstitialAd();
   }
}
