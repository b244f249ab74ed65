package com.norvabex.zombiebooth.Activity;

import android.net.Uri;
import android.view.View;

import com.bumptech.glide.Glide;
import com.norvabex.zombiebooth.android.model.AssetItem;
import com.norvabex.zombiebooth.adapter2.OnEmojiClickListener;

/**
 * Picks an asset from the list selected by currentTool and hands the loaded bitmap to
 * AssetBitmapTarget.
 */
class AssetItemClickListener implements OnEmojiClickListener {
   final ZombiePhotoEditor editor;

   AssetItemClickListener(ZombiePhotoEditor editor) {
      this.editor = editor;
   }

   @Override
   public void onItemClick(View view, int position) {
      // position indexes whichever list the last tab loaded into the adapter, so currentTool and
      // the adapter contents must match. With any other tool value, imageUri keeps its old value.
      if(this.editor.currentTool == 1) {
         this.editor.imageUri = Uri.parse("file:///android_asset/" + ((AssetItem)this.editor.backgroundItems.get(position)).path);
      } else if(this.editor.currentTool == 2) {
         this.editor.imageUri = Uri.parse("file:///android_asset/" + ((AssetItem)this.editor.patternFiles.get(position)).path);
      } else if(this.editor.currentTool == 3) {
         this.editor.imageUri = Uri.parse("file:///android_asset/" + ((AssetItem)this.editor.blurItems.get(position)).path);
      } else if(this.editor.currentTool == 4) {
         this.editor.imageUri = Uri.parse("file:///android_asset/" + ((AssetItem)this.editor.stickerItems.get(position)).path);
      } else if(this.editor.currentTool == 5) {
         this.editor.imageUri = Uri.parse("file:///android_asset/" + ((AssetItem)this.editor.emojiItems.get(position)).path);
      }

      Glide.with(this.editor.getApplicationContext()).load(this.editor.imageUri).asBitmap().into(new AssetBitmapTarget(this));
   }
}
