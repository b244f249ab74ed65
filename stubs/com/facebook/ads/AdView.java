// Stand-in for the Facebook Audience Network (an ad service that can't run here): a banner that
// never loads.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void destroy() {
    }
}
