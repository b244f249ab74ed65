// Stand-in for Google Mobile Ads (an ad service that can't run here): a native express view that never fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Loads never fill, as in the stub AdView.
 */
public class NativeExpressAdView extends AdView {
    public NativeExpressAdView(Context context) {
        super(context);
    }

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
