/*
 * Keeps the share screen's progress indicator in step with an image load, through the image
 * loader's callbacks. Progress turns on when loading starts and turns off when the load fails, is
 * cancelled or completes. Only on completion is the bitmap passed to setPreviewBitmap.
 */
package com.norvabex.zombiebooth.Activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ShareImageLoadListener implements ImageLoadingListener {
    final ShareActivity activity;

    ShareImageLoadListener(ShareActivity shareActivity) {
        super();
        this.activity = shareActivity;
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
        // Progress is hidden before the preview is set. A failed or cancelled load never calls
        // setPreviewBitmap, so the preview is left as it was.
        this.activity.showProgress(false);
        this.activity.setPreviewBitmap(loadedImage);
    }

    public void onLoadingCancelled(String s, View imageView) {
        System.out.println("GirlFriend PhotoEditoronLoadingCancelled");
        activity.showProgress(false);
    }
}
