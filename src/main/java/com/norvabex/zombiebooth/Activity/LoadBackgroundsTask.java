/*
 * Rebuilds the editor's background pattern list on a worker thread from the files in the
 * "backgroud" asset folder. It then hands the list to patternAdapter on the UI thread.
 */
package com.norvabex.zombiebooth.Activity;

import android.os.AsyncTask;

import com.norvabex.zombiebooth.utils.ErrorLogger;

class LoadBackgroundsTask extends AsyncTask<Void, Void, Void> {
    final ZombiePhotoEditor activity;

    LoadBackgroundsTask(ZombiePhotoEditor zombiePhotoEditor) {
        super();
        this.activity = zombiePhotoEditor;
    }

    protected Void loadBackgrounds(Void... unused) {
        try {
            // Listing comes before clear, so if the folder cannot be listed the error is logged
            // and patternItems keeps its old entries.
            String[] names = this.activity.getAssets().list("backgroud");
            this.activity.patternItems.clear();
            if (activity.currentBackgroundPath != null && activity.currentBackgroundPath.length() != 0) {
                this.activity.patternItems.add(this.activity.currentBackgroundPath);
            }
            for (String name : names) {
                activity.patternItems.add("assets://backgroud/" + name);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
        return null;
    }

    protected void publishResult(Void aVoid) {
        super.onPostExecute(aVoid);
        this.activity.patternAdapter.setItems(activity.patternItems);
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected Void doInBackground(Void... voids) {
        return loadBackgrounds(voids);
    }

    protected void onPostExecute(Void aVoid) {
        publishResult(aVoid);
    }
}
