package com.norvabex.zombiebooth.Activity;

import android.util.Log;
import android.view.View;

import com.norvabex.zombiebooth.hlistview.widget.HorizontalAdapterView;
import com.norvabex.zombiebooth.hlistview.widget.ItemClickListener;

class TextColorItemClickListener implements ItemClickListener {
    final TextActivity activity;

    TextColorItemClickListener(TextActivity textActivity) {
        super();
        this.activity = textActivity;
    }

    public void onItemClick(HorizontalAdapterView parent, View view, int position, long id) {
        // Only the color gallery is handled; clicks from other galleries are ignored.
        if (parent == this.activity.colorGallery) {
            Log.i("check", "in textcolor text" + position);
            // editingStartColor picks which end the tapped color replaces: true sets startColor,
            // false sets endColor.
            if (this.activity.editingStartColor) {
                this.activity.startColor = this.activity.colorAdapter.getEntry(position);
            } else {
                this.activity.endColor = this.activity.colorAdapter.getEntry(position);
            }
            // singleColor forces a flat fill with startColor, even when the pick changed endColor.
            if (this.activity.singleColor) {
                this.activity.setGradient(activity.startColor, activity.startColor);
            } else {
                this.activity.setGradient(activity.startColor, activity.endColor);
            }
        }
    }
}
