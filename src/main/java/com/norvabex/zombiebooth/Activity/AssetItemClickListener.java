package com.norvabex.zombiebooth.Activity;

import android.net.Uri;
import android.view.View;

import com.bumptech.glide.Glide;
import com.norvabex.zombiebooth.adapter2.OnEmojiClickListener;

/**
 * Picks an asset from the list selected by emojiTab and hands the loaded bitmap to
 * AssetBitmapTarget.
 */
class AssetItemClickListener implements OnEmojiClickListener {
   final ZombiePhotoEditor editor;

   AssetItemClickListener(ZombiePhotoEditor editor) {
      this.editor = editor;
   }

   @Override
   public void onItemClick(View view, int position) {
      // position indexes whichever list the last tab loaded into the adapter, so emojiTab and
      // the adapter contents must match. With any other tool value, imageUri keeps its old value.
      if(this.editor.emojiTab == 1) {
         this.editor.imageUri = Uri.parse("file:///android_asset/" + this.editor.emoji11Items.get(position).path);
      } else if(this.editor.emojiTab == 2) {
         this.editor.imageUri = Uri.parse("file:///android_asset/" + this.editor.emoji12Items.get(position).path);
      } else if(this.editor.emojiTab == 3) {
         this.editor.imageUri = Uri.parse("file:///android_asset/" + this.editor.emoji13Items.get(position).path);
      } else if(this.editor.emojiTab == 4) {
         this.editor.imageUri = Uri.parse("file:///android_asset/" + this.editor.emoji14Items.get(position).path);
      } else if(this.editor.emojiTab == 5) {
         this.editor.imageUri = Uri.parse("file:///android_asset/" + this.editor.emoji15Items.get(position).path);
      }

      Glide.with(this.editor.getApplicationContext()).load(this.editor.imageUri).asBitmap().into(new AssetBitmapTarget(this));
   }
}
