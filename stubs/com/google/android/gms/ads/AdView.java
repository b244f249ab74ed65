// Stand-in for Google Mobile Ads (an ad service that can't run here): a banner view that never fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * No request is made. The listener always gets no fill, while the library view loads a banner.
     */
    public void loadAd(AdRequest adRequest) {
        NoFill.answer(() -> adListener);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
