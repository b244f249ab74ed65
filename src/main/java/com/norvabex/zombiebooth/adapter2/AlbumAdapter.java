/*
 * Backs a grid of image files: each cell shows one file path from the paths list, loaded through
 * the supplied ImageLoader. Tapping a cell hands the adapter to AlbumItemClickListener, which
 * opens a full-screen viewer. The viewer's listeners reach back into this adapter's activity,
 * paths list, loadInterstitialAd and setWallpaper. The paths list is shared state: updatePaths
 * replaces its contents, and DeleteYesClickListener removes entries from it directly and then
 * calls notifyDataSetChanged.
 */
package com.norvabex.zombiebooth.adapter2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norvabex.zombiebooth.R;
import com.norvabex.zombiebooth.utils.ErrorLogger;

import java.io.IOException;
import java.util.ArrayList;

public class AlbumAdapter extends BaseAdapter
{
    private String tag = getClass().getSimpleName();
    Activity activity;
    private ImageLoader imageLoader;
    /**
     * Package-private so the viewer listeners can read it and remove from it; positions in the
     * grid are indexes into this list.
     */
    ArrayList<String> paths = new ArrayList<>();
    private LayoutInflater inflater;
    private InterstitialAd interstitialAd;

    public AlbumAdapter(Activity activity, ImageLoader imageLoader)
    {
        this.activity = activity;
        this.imageLoader = imageLoader;
        this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Builds a new interstitial on every call, replacing the previous one, and starts loading it
     * with the ad id from resources.
     */
    final void loadInterstitialAd()
    {
        this.interstitialAd = new InterstitialAd(this.activity, this.activity.getResources().getString(R.string.fb_intertial_id));
        this.interstitialAd.setAdListener(new AlbumAdListener(this));
        this.interstitialAd.loadAd();
    }

    /**
     * Decodes the file at full size and installs it as the wallpaper; an IOException from the
     * wallpaper manager is printed and the "Wallpaper Set" toast is skipped.
     */
    void setWallpaper(String path)
    {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this.activity);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        try
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            wallpaperManager.setBitmap(BitmapFactory.decodeFile(path, options));
            // Asks for half the screen size, e.g. a 1080x1920 display gives 540x960.
            wallpaperManager.suggestDesiredDimensions(width / 2, height / 2);
            Toast.makeText(this.activity, "Wallpaper Set", Toast.LENGTH_SHORT).show();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    public String getPath(int position)
    {
        return this.paths.get(position);
    }

    /**
     * Copies the given paths into the adapter's own list. If addAll throws, for example on a null
     * list, the list stays empty after the clear; the grid is refreshed either way.
     */
    public void updatePaths(ArrayList<String> arrayList)
    {
        try
        {
            this.paths.clear();
            this.paths.addAll(arrayList);
        }
        catch (Exception e)
        {
            ErrorLogger.logException(e);
        }
        notifyDataSetChanged();
    }

    public int getCount()
    {
        return this.paths.size();
    }

    public Object getItem(int position)
    {
        return getPath(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    @SuppressLint({"InflateParams"})
    public View getView(int position, View convertView, ViewGroup parent)
    {
        AlbumViewHolder holder;
        // A recycled row already carries its holder in its tag, so views are looked up only when a
        // row is first inflated.
        if (convertView == null)
        {
            convertView = this.inflater.inflate(R.layout.item_album, null);
            holder = new AlbumViewHolder(this);
            holder.imageView = convertView.findViewById(R.id.imageview);
            convertView.setTag(holder);
        } else
        {
            holder = (AlbumViewHolder) convertView.getTag();
        }
        // A new listener is set on every bind because a recycled row now stands for a different
        // position.
        holder.imageView.setOnClickListener(new AlbumItemClickListener(this, position));
        try
        {
            // Clears the old picture first so a recycled cell does not show the previous image
            // while the loader works.
            holder.imageView.setImageResource(0);
            holder.imageView.setImageBitmap(null);
            System.out.println("GirlFriend PhotoEditorbackground_path:"+this.paths.get(position));
            // The path is given a file scheme so the loader reads it from local storage; any
            // failure is logged and the cell is returned empty.
            this.imageLoader.displayImage("file:///"+this.paths.get(position),holder.imageView);
        }
        catch (Exception e)
        {
            ErrorLogger.logException(e);
        }
        return convertView;
    }
}
