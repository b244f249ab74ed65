/*
 * Builds the text screen's texture list from the "textures" asset folder while progress is shown.
 * onPreExecute turns progress on and the listing runs on a worker thread. publishResult then sets
 * textureAdapter's items and turns progress off on the UI thread.
 */
package com.norvabex.zombiebooth.Activity;

import android.os.AsyncTask;

import com.norvabex.zombiebooth.utils.ErrorLogger;

class LoadTexturesTask extends AsyncTask<Void, Void, Void> {
    final TextActivity activity;

    LoadTexturesTask(TextActivity textActivity) {
        super();
        this.activity = textActivity;
    }

    protected Void loadTextures(Void... params) {
        try {
            // If listing throws, the error is logged, textures keeps its old entries, and progress
            // is still turned off afterwards.
            String[] names = this.activity.getAssets().list("textures");
            this.activity.textures.clear();
            for (String name : names) {
                activity.textures.add("assets://textures/" + name);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
        return null;
    }

    protected void publishResult(Void aVoid) {
        super.onPostExecute(aVoid);
        this.activity.textureAdapter.setItems(activity.textures);
        this.activity.showProgress(false);
    }

    protected void onPreExecute() {
        super.onPreExecute();
        this.activity.showProgress(true);
    }

    protected Void doInBackground(Void... voids) {
        return this.loadTextures(voids);
    }

    protected void onPostExecute(Void aVoid) {
        this.publishResult(aVoid);
    }
}
