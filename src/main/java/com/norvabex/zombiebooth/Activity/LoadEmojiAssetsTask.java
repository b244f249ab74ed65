package com.norvabex.zombiebooth.Activity;

import android.os.AsyncTask;

import com.norvabex.zombiebooth.android.model.AssetItem;

import java.io.IOException;

/**
 * Lists five asset folders on a background thread and fills six editor lists with "folder/name"
 * paths.
 */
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
            // Every folder is listed before any list is cleared. An IOException therefore returns
            // early and leaves all six lists as they were.
            String[] stickers1 = this.editor.getAssets().list("emoji11");
            String[] stickers2 = this.editor.getAssets().list("emoji12");
            String[] stickers3 = this.editor.getAssets().list("emoji13");
            String[] stickers4 = this.editor.getAssets().list("emoji14");
            String[] stickers5 = this.editor.getAssets().list("emoji15");
            // emoji11 is listed a second time, so emojiResources ends up with the same paths as
            // backgroundItems.
            String[] effects = this.editor.getAssets().list("emoji11");
            this.editor.backgroundItems.clear();
            for (String assetName : stickers1) {
                AssetItem item = new AssetItem();
                // E.g. an asset "a.png" in emoji11 is stored as "emoji11/a.png". An empty folder
                // leaves its list empty.
                item.path = "emoji11/" + assetName;
                this.editor.backgroundItems.add(item);
            }
            this.editor.patternFiles.clear();
            for (String assetName : stickers2) {
                AssetItem item = new AssetItem();
                item.path = "emoji12/" + assetName;
                this.editor.patternFiles.add(item);
            }
            this.editor.blurItems.clear();
            for (String assetName : stickers3) {
                AssetItem item = new AssetItem();
                item.path = "emoji13/" + assetName;
                this.editor.blurItems.add(item);
            }
            this.editor.stickerItems.clear();
            for (String assetName : stickers4) {
                AssetItem item = new AssetItem();
                item.path = "emoji14/" + assetName;
                this.editor.stickerItems.add(item);
            }
            this.editor.emojiItems.clear();
            for (String assetName : stickers5) {
                AssetItem item = new AssetItem();
                item.path = "emoji15/" + assetName;
                this.editor.emojiItems.add(item);
            }
            this.editor.emojiResources.clear();
            for (String assetName : effects) {
                AssetItem item = new AssetItem();
                item.path = "emoji11/" + assetName;
                this.editor.emojiResources.add(item);
            }
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Void result) {
        // Unlike LoadBrushThumbsTask, nothing here hands the filled lists to an adapter.
        super.onPostExecute(result);
    }
}
