/*
 * Keeps the text screen's progress indicator in step with a texture image load, through the image
 * loader's callbacks. Progress turns on when loading starts and off when the load fails, is
 * cancelled or completes. Only a completed load passes its bitmap on, to setBitmapShader.
 */
package com.norvabex.zombiebooth.Activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class TextImageLoadListener implements ImageLoadingListener {
    final TextActivity activity;

    TextImageLoadListener(TextActivity textActivity) {
        super();
        this.activity = textActivity;
    }

    public void onLoadingStarted(String s, View view) {
        System.out.println("GirlFriend PhotoEditoronLoadingStarted");
        this.activity.showProgress(true);
    }

    public void onLoadingFailed(String s, View imageView, FailReason failReason) {
        System.out.println("GirlFriend PhotoEditoronLoadingFailed");
        this.activity.showProgress(false);
    }

    public void onLoadingComplete(String s, View imageView, Bitmap loadedImage) {
        System.out.println("GirlFriend PhotoEditorImage Loaded");
        // Progress is hidden before the bitmap is applied. Failed or cancelled loads never reach
        // setBitmapShader, so whatever shader was set before stays in place.
        this.activity.showProgress(false);
        this.activity.setBitmapShader(loadedImage);
    }

    public void onLoadingCancelled(String s, View imageView) {
        System.out.println("GirlFriend PhotoEditoronLoadingCancelled");
        activity.showProgress(false);
    }
}
