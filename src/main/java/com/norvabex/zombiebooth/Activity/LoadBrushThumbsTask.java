/*
 * Fills the editor's magicBrushItems with ten fixed brush thumbnail asset URIs on a background
 * thread, then hands the list to brushEffectsAdapter on the main thread. The editor owns both the
 * list and the adapter.
 */
package com.norvabex.zombiebooth.Activity;

import android.os.AsyncTask;

import com.norvabex.zombiebooth.utils.ErrorLogger;

class LoadBrushThumbsTask extends AsyncTask<Void, Void, Void> {

    final ZombiePhotoEditor editor;

    LoadBrushThumbsTask(ZombiePhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            // Clearing first means a second run still yields ten entries, not twenty.
            this.editor.magicBrushItems.clear();
            this.editor.magicBrushItems.add("assets://brushthumb/b1.jpg");
            this.editor.magicBrushItems.add("assets://brushthumb/b2.jpg");
            this.editor.magicBrushItems.add("assets://brushthumb/b3.jpg");
            this.editor.magicBrushItems.add("assets://brushthumb/b4.jpg");
            this.editor.magicBrushItems.add("assets://brushthumb/b5.jpg");
            this.editor.magicBrushItems.add("assets://brushthumb/b6.jpg");
            this.editor.magicBrushItems.add("assets://brushthumb/b7.jpg");
            this.editor.magicBrushItems.add("assets://brushthumb/b8.jpg");
            this.editor.magicBrushItems.add("assets://brushthumb/b9.jpg");
            this.editor.magicBrushItems.add("assets://brushthumb/b10.jpg");
        } catch (Exception e) {
            try {
                ErrorLogger.logException(e);
            } catch (Exception exception) {
                ErrorLogger.logException(exception);
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // onPostExecute runs on the main thread, so the adapter is updated there. After a caught
        // exception it receives whatever entries were added before the failure.
        this.editor.brushEffectsAdapter.setItems(this.editor.magicBrushItems);
    }
}
