/*
 * Changes the text preview's font when an item in the font gallery is tapped. fontAdapter turns
 * the position into an asset path, which is loaded as a Typeface, stored in activity.typeface and
 * applied to textPreview.
 */
package com.norvabex.zombiebooth.Activity;

import android.graphics.Typeface;
import android.view.View;

import com.norvabex.zombiebooth.hlistview.widget.HorizontalAdapterView;
import com.norvabex.zombiebooth.hlistview.widget.ItemClickListener;

class FontItemClickListener implements ItemClickListener {
    final TextActivity activity;

    FontItemClickListener(TextActivity textActivity) {
        super();
        this.activity = textActivity;
    }

    public void onItemClick(HorizontalAdapterView parent, View child, int position, long id) {
        if (parent == this.activity.fontGallery) {
            try {
                // If the font cannot be loaded, the assignment never happens, so activity.typeface
                // and the preview keep their previous font.
                this.activity.typeface = Typeface.createFromAsset(this.activity.getActivity().getAssets(), this.activity.fontAdapter.getFontPath(position));
                this.activity.textPreview.setTypeface(activity.typeface);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
