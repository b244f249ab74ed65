/*
 * Pages a ViewPager through a list of picture paths. It builds one fit-centred ImageView per page
 * on demand and removes it again when the pager drops the page. The list is kept by reference, so
 * whoever changes it must call notifyDataSetChanged.
 */
package com.norvabex.zombiebooth.adapter2;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Full-screen pages over the album's picture paths, one ImageView a page.
 */
class ImagePagerAdapter extends PagerAdapter
{
    final Activity activity;
    final ArrayList<String> paths;

    ImagePagerAdapter(Activity activity, ArrayList<String> paths)
    {
        this.activity = activity;
        this.paths = paths;
    }

    public int getCount()
    {
        return this.paths.size();
    }

    public boolean isViewFromObject(View view, Object object)
    {
        // The page view itself is the key that instantiateItem returns, so the pager matches them
        // by identity.
        return view == object;
    }

    public Object instantiateItem(ViewGroup container, int position)
    {
        ImageView imageView = new ImageView(this.activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Each path string is parsed into a URI, and the view loads it directly.
        imageView.setImageURI(Uri.parse(this.paths.get(position)));
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    public void destroyItem(ViewGroup container, int position, Object object)
    {
        // Undoes the addView in instantiateItem; without it, pages would pile up in the container.
        container.removeView((View) object);
    }
}
