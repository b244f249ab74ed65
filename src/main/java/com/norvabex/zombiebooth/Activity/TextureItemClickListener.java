/*
 * Loads the texture tapped in the texture gallery by passing textureAdapter's entry for that
 * position to loadImageFile. Taps from any other gallery are ignored.
 */
package com.norvabex.zombiebooth.Activity;

import android.view.View;

import com.norvabex.zombiebooth.hlistview.widget.HorizontalAdapterView;
import com.norvabex.zombiebooth.hlistview.widget.ItemClickListener;

class TextureItemClickListener implements ItemClickListener {
    final TextActivity activity;

    TextureItemClickListener(TextActivity textActivity) {
        super();
        this.activity = textActivity;
    }

    public void onItemClick(HorizontalAdapterView parent, View view, int position, long id) {
        if (parent == this.activity.textureGallery) {
            this.activity.loadImageFile(this.activity.textureAdapter.getEntry(position));
        }
    }
}
