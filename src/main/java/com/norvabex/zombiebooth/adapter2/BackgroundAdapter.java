/*
 * Backs a horizontal thumbnail list from a private list of strings. setItems replaces that list
 * and notifies the list. getView turns each entry into a colour swatch or an image load depending
 * on its first character.
 */
package com.norvabex.zombiebooth.adapter2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.norvabex.zombiebooth.R;

import java.util.ArrayList;

/**
 * Thumbnails for a horizontal list. Each entry is an image URI ("assets://...", "file:///...")
 * loaded through the image loader, or a colour string ("#RRGGBB") shown as a swatch.
 */
public class BackgroundAdapter extends BaseAdapter {
    private final Context context;
    private final ImageLoader imageLoader;
    private final ArrayList<String> items = new ArrayList<>();

    public BackgroundAdapter(Context context, ImageLoader imageLoader) {
        this.context = context;
        this.imageLoader = imageLoader;
    }

    /**
     * Copies the given entries, so later changes to the caller's list are not seen until setItems
     * is called again.
     */
    public void setItems(ArrayList<String> arrayList) {
        items.clear();
        items.addAll(arrayList);
        notifyDataSetChanged();
    }

    /**
     * The same entry as getItem, typed as a String.
     */
    public String getEntry(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so both branches below reset the image and the background that a
        // previous entry may have left.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_thumb, parent, false);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.imgThumb);
        String entry = items.get(position);
        // Only a leading # marks a colour; Color.parseColor throws on a malformed one. Anything
        // else goes to the image loader.
        if (entry.startsWith("#")) {
            imageView.setImageDrawable(null);
            imageView.setBackgroundColor(Color.parseColor(entry));
        } else {
            imageView.setBackgroundColor(Color.TRANSPARENT);
            imageLoader.displayImage(entry, imageView);
        }
        return convertView;
    }
}
