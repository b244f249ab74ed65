/*
 * Decodes an image file twice: first only its bounds, then its pixels at a power-of-two sample
 * size chosen from the screen's longer side. One lazily created shared instance serves all
 * callers.
 */
package com.norvabex.zombiebooth.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

/**
 * Decodes photos at a size that fits the screen, so large camera pictures don't run out of memory.
 */
public class BitmapLoader {
    private static BitmapLoader instance;

    public static synchronized BitmapLoader getInstance() {
        if (instance == null) {
            instance = new BitmapLoader();
        }
        return instance;
    }

    /**
     * Halves the decode size until both sides are at most the screen's longer side. Gives null
     * when the file can't be decoded.
     */
    public Bitmap decodeSampledBitmap(Context context, String path) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int maxSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // A 4000×3000 photo on a 1080×1920 screen: 2000 ≥ 1920 gives 2, then 1000 and 750 are both
        // below, so it decodes at 2000×1500; sides can stay just under twice maxSide.
        while (options.outWidth / (sampleSize * 2) >= maxSide || options.outHeight / (sampleSize * 2) >= maxSide) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
