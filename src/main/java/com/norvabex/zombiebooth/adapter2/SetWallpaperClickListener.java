/*
 * Set-as button of the full-screen viewer. It starts an ad load, then makes the page the user is
 * viewing now the wallpaper through the adapter.
 */
package com.norvabex.zombiebooth.adapter2;

import android.support.v4.view.ViewPager;
import android.view.View;

class SetWallpaperClickListener implements View.OnClickListener
{
    final ViewPager viewPager;
    final AlbumItemClickListener parent;

    SetWallpaperClickListener(AlbumItemClickListener albumItemClickListener, ViewPager viewPager)
    {
        this.parent = albumItemClickListener;
        this.viewPager = viewPager;
    }

    public void onClick(View v)
    {
        this.parent.adapter.loadInterstitialAd();
        // Read at tap time so a swipe after the viewer opened is honoured.
        int currentPos = this.viewPager.getCurrentItem();
        this.parent.adapter.setWallpaper(this.parent.adapter.paths.get(currentPos));
    }
}
