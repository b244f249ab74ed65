package com.norvabex.zombiebooth.Activity;

import android.view.View;

import com.norvabex.zombiebooth.adapter2.EmojiAdapter;

/**
 * Shows patternFiles. currentTool 2 makes AssetItemClickListener index into patternFiles, the list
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
      this.editor.showInterstitialAd2();
      this.editor.currentTool = 2;
      this.listener.updateItems(this.editor.patternFiles);
   }
}
