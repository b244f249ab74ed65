/*
 * A click listener that passes the saved screen's bitmap to WallpaperManager and confirms with a
 * short toast.
 */
package com.norvabex.zombiebooth.Activity;

import android.app.WallpaperManager;
import android.view.View;
import android.widget.Toast;

import com.norvabex.zombiebooth.utils.ErrorLogger;

import java.io.IOException;

/**
 * Sets the saved screen's picture as the wallpaper.
 */
class WallpaperSetListener implements View.OnClickListener {
    final SavedActivity activity;

    WallpaperSetListener(SavedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            // If setBitmap throws IOException, the error is only logged and no toast appears.
            WallpaperManager.getInstance(activity).setBitmap(activity.bitmap);
            Toast.makeText(activity, "Wallpaper Set", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            ErrorLogger.logError(e);
        }
    }
}
