/*
 * Behaves exactly like BackgroundAdapter, taking the same colour strings and image URIs.
 */
package com.norvabex.zombiebooth.adapter2;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Background colours: colour strings, or an image URI such as the current background.
 */
public class BackColorAdapter extends BackgroundAdapter {
    public BackColorAdapter(Context context, ImageLoader imageLoader) {
        super(context, imageLoader);
    }
}
