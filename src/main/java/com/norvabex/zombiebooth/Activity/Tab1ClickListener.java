package com.norvabex.zombiebooth.Activity;

import android.view.View;

import com.norvabex.zombiebooth.adapter2.EmojiAdapter;

/**
 * Shows background items. currentTool 1 makes AssetItemClickListener read backgroundItems, so both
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
      this.listener.updateItems(this.editor.backgroundItems);
      this.editor.currentTool = 1;
      this.editor.showInterstitialAd2();
   }
}
