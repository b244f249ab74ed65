/*
 * Keeps its own copy of a list of asset font paths and renders each row as the sample text "Ab" in
 * that font. Rows are recycled through FontViewHolder stored in the view's tag. getFontPath and
 * getItem give callers the asset path for a picked position.
 */
package com.norvabex.zombiebooth.adapter2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvabex.zombiebooth.R;
import com.norvabex.zombiebooth.utils.ErrorLogger;

import java.util.ArrayList;

// shows a preview of each font file from the assets folder
public final class FontAdapter extends BaseAdapter
{
    private String tag = getClass().getSimpleName();
    private ArrayList<String> fonts = new ArrayList<>();
    private Activity activity;
    private LayoutInflater inflater;

    public FontAdapter(Activity activity)
    {
        this.activity = activity;
        this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public String getFontPath(int position)
    {
        return this.fonts.get(position);
    }

    /**
     * Copies into the adapter's own list, so the caller may reuse its list. If the copy throws,
     * for example on null, the list stays empty after the clear; the refresh still runs.
     */
    public void updateFonts(ArrayList<String> arrayList)
    {
        try
        {
            this.fonts.clear();
            this.fonts.addAll(arrayList);
        }
        catch (Exception e)
        {
            ErrorLogger.logException(e);
        }
        notifyDataSetChanged();
    }

    public int getCount()
    {
        return this.fonts.size();
    }

    public Object getItem(int position)
    {
        return getFontPath(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    @SuppressLint({"InflateParams"})
    public View getView(int position, View convertView, ViewGroup parent)
    {
        FontViewHolder holder;
        // Only a newly inflated row needs the lookup; a recycled row brings its holder in the tag.
        if (convertView == null)
        {
            convertView = this.inflater.inflate(R.layout.row_item_text, null);
            holder = new FontViewHolder(this);
            holder.textView = (TextView) convertView.findViewById(R.id.txt_font_style);
            convertView.setTag(holder);
        } else
        {
            holder = (FontViewHolder) convertView.getTag();
        }
        try {
            holder.textView.setText("Ab");
            // A new Typeface is built from the asset on every bind. If that throws, the error is
            // logged and the row keeps the "Ab" text with whatever typeface it had before.
            Typeface font = Typeface.createFromAsset(this.activity.getAssets(), this.fonts.get(position));
            holder.textView.setTypeface(font);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return convertView;
    }
}
