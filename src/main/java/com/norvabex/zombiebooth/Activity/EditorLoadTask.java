/*
 * Fills the editor's color list off the main thread, then hands it to the color adapter.
 * doInBackground and onPostExecute only forward to runInBackground and publishResult. So
 * buildColorList runs on a worker thread and setItems runs on the UI thread.
 */
package com.norvabex.zombiebooth.Activity;

import android.os.AsyncTask;

import com.norvabex.zombiebooth.utils.ErrorLogger;

class EditorLoadTask extends AsyncTask<Void, Void, Void> {
    final ZombiePhotoEditor activity;

    EditorLoadTask(ZombiePhotoEditor zombiePhotoEditor) {
        super();
        this.activity = zombiePhotoEditor;
    }

    protected Void runInBackground(Void... params) {
        try {
            this.activity.buildColorList();
        } catch (Exception e) {
            // A failure is only logged, and publishResult still runs, passing whatever colorItems
            // holds at that point.
            ErrorLogger.logError(e);
        }
        return null;
    }

    protected void publishResult(Void aVoid) {
        super.onPostExecute(aVoid);
        this.activity.colorAdapter.setItems(activity.colorItems);
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected Void doInBackground(Void... voids) {
        return runInBackground(voids);
    }

    protected void onPostExecute(Void aVoid) {
        publishResult(aVoid);
    }
}
