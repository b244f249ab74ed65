/*
 * Shows brush thumbnails with BackgroundAdapter's rules, entries being image URIs or colour
 * strings.
 */
package com.norvabex.zombiebooth.adapter2;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Thumbnails of the magic brushes.
 */
public class BrushAdapter extends BackgroundAdapter {
    public BrushAdapter(Context context, ImageLoader imageLoader) {
        super(context, imageLoader);
    }
}
