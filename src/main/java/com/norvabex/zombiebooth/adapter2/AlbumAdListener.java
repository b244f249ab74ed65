/*
 * Receives callbacks for the interstitial ad that AlbumAdapter loads. Every callback has an empty
 * body, so no ad event changes anything in the album. The adapter reference passed in is stored
 * but never read.
 */
package com.norvabex.zombiebooth.adapter2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class AlbumAdListener implements InterstitialAdListener
{
    final AlbumAdapter parent;

    AlbumAdListener(AlbumAdapter albumAdapter)
    {
        this.parent = albumAdapter;
    }

    public void onError(Ad ad, AdError error)
    {
    }

    public void onAdLoaded(Ad ad)
    {
    }

    public void onAdClicked(Ad ad)
    {
    }

    public void onLoggingImpression(Ad ad)
    {
    }

    public void onInterstitialDisplayed(Ad ad)
    {
    }

    public void onInterstitialDismissed(Ad ad)
    {
    }
}
