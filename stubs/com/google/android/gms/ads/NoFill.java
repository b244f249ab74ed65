// Stand-in for Google Mobile Ads (an ad service that can't run here): every request answers no fill.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

final class NoFill {
    private NoFill() {
    }

    /**
     * Tells the listener, on the main thread, that no ad was filled. The listener is read when the
     * answer arrives, so one set just after loadAd hears it too.
     */
    static void answer(final Supplier<AdListener> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener adListener = listener.get();
            if (adListener != null) {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }
}
