package com.norvabex.zombiebooth.Activity;

import android.view.View;

import com.norvabex.zombiebooth.adapter2.EmojiAdapter;

/**
 * Shows stickerItems. currentTool 4 makes AssetItemClickListener index into stickerItems, the list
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
      this.editor.currentTool = 4;
      this.listener.updateItems(this.editor.stickerItems);
      this.editor.showInterstitialAd2();
   }
}
