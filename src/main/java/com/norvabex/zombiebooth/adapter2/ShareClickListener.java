/*
 * When tapped, it starts an interstitial load and shares the picture on the pager's current page.
 * It reaches the adapter, its paths and its activity through the AlbumItemClickListener it holds.
 */
package com.norvabex.zombiebooth.adapter2;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.norvabex.zombiebooth.R;
import com.norvabex.zombiebooth.utils.AppLinks;

/**
 * Shares the page currently shown in the pager.
 */
class ShareClickListener implements View.OnClickListener
{
    final ViewPager viewPager;
    final AlbumItemClickListener parent;

    ShareClickListener(AlbumItemClickListener albumItemClickListener, ViewPager viewPager)
    {
        this.parent = albumItemClickListener;
        this.viewPager = viewPager;
    }

    public void onClick(View v)
    {
        // The ad is requested before the share starts.
        this.parent.adapter.loadInterstitialAd();
        // The pager's current index is used directly as an index into the adapter's paths.
        String path = this.parent.adapter.paths.get(this.viewPager.getCurrentItem());
        AppLinks.shareImage(this.parent.adapter.activity, path, this.parent.adapter.activity.getString(R.string.app_name));
    }
}
