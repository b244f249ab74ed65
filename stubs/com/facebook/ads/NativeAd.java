// Stand-in for the Facebook Audience Network (an ad service that can't run here): a native ad that
// never loads, so it has no title, body, images or call to action.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd extends NoFillAd {
    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
        setListener(listener);
    }

    /**
     * These give null here, while a loaded library ad returns its content.
     */
    public Image getAdIcon() {
        return null;
    }

    public Image getAdCoverImage() {
        return null;
    }

    public String getAdTitle() {
        return null;
    }

    public String getAdBody() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public void registerViewForInteraction(View view, List<View> clickableViews) {
    }

    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
    }

    public static class Image {
    }
}
