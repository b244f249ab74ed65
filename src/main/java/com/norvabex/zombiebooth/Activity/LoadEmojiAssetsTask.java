/*
 * Builds the editor's emoji item lists from bundled assets on a background thread. Each folder
 * from emoji11 to emoji15 is listed, and every file name becomes an AssetItem whose path is the
 * folder name, a slash and the file name. A sixth list, emojiAdapterItems, is filled the same way.
 * All six lists belong to the editor, and onPostExecute does nothing beyond its superclass, so the
 * editor has to read the lists later on its own.
 */
package com.norvabex.zombiebooth.Activity;

import android.os.AsyncTask;

import com.norvabex.zombiebooth.android.model.AssetItem;

import java.io.IOException;

class LoadEmojiAssetsTask extends AsyncTask<Void, Void, Void> {

    final ZombiePhotoEditor editor;

    LoadEmojiAssetsTask(ZombiePhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            // All folders are listed before any list is cleared, so an IOException from
            // AssetManager.list leaves every list with its previous contents.
            String[] stickers1 = this.editor.getAssets().list("emoji11");
            String[] stickers2 = this.editor.getAssets().list("emoji12");
            String[] stickers3 = this.editor.getAssets().list("emoji13");
            String[] stickers4 = this.editor.getAssets().list("emoji14");
            String[] stickers5 = this.editor.getAssets().list("emoji15");
            // emoji11 is listed a second time, so emojiAdapterItems ends up with the same paths as
            // emoji11Items.
            String[] effects = this.editor.getAssets().list("emoji11");
            this.editor.emoji11Items.clear();
            for (String assetName : stickers1) {
                AssetItem item = new AssetItem();
                // Paths are relative to the assets root; for example, a file "a.png" in emoji11
                // becomes "emoji11/a.png".
                item.path = "emoji11/" + assetName;
                this.editor.emoji11Items.add(item);
            }
            this.editor.emoji12Items.clear();
            for (String assetName : stickers2) {
                AssetItem item = new AssetItem();
                item.path = "emoji12/" + assetName;
                this.editor.emoji12Items.add(item);
            }
            this.editor.emoji13Items.clear();
            for (String assetName : stickers3) {
                AssetItem item = new AssetItem();
                item.path = "emoji13/" + assetName;
                this.editor.emoji13Items.add(item);
            }
            this.editor.emoji14Items.clear();
            for (String assetName : stickers4) {
                AssetItem item = new AssetItem();
                item.path = "emoji14/" + assetName;
                this.editor.emoji14Items.add(item);
            }
            this.editor.emoji15Items.clear();
            for (String assetName : stickers5) {
                AssetItem item = new AssetItem();
                item.path = "emoji15/" + assetName;
                this.editor.emoji15Items.add(item);
            }
            this.editor.emojiAdapterItems.clear();
            for (String assetName : effects) {
                AssetItem item = new AssetItem();
                item.path = "emoji11/" + assetName;
                this.editor.emojiAdapterItems.add(item);
            }
            return null;
        } catch (IOException e) {
            // The failure is only printed, and the task returns null just as it does on success.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
    }
}
