/*
 * Applies the color tapped in the shadow color gallery to the text preview. The pick is stored in
 * shadowColor and the paint shader is removed. The shadow is redrawn with the current radius and
 * offset, and the text color is reset to startColor.
 */
package com.norvabex.zombiebooth.Activity;

import android.graphics.Color;
import android.view.View;

import com.norvabex.zombiebooth.hlistview.widget.HorizontalAdapterView;
import com.norvabex.zombiebooth.hlistview.widget.ItemClickListener;

class ShadowColorItemClickListener implements ItemClickListener {
    final TextActivity activity;

    ShadowColorItemClickListener(TextActivity textActivity) {
        super();
        this.activity = textActivity;
    }

    public void onItemClick(HorizontalAdapterView parent, View view, int position, long id) {
        if (parent == this.activity.shadowColorGallery) {
            try {
                // shadowColor is assigned before it is parsed, so an unparseable entry stays in
                // the field while the exception skips the preview update.
                this.activity.shadowColor = this.activity.shadowColorAdapter.getEntry(position);
                this.activity.textPreview.getPaint().setShader(null);
                this.activity.textPreview.setShadowLayer(activity.shadowRadius, activity.shadowOffset, activity.shadowOffset, Color.parseColor(activity.shadowColor));
                this.activity.textPreview.setTextColor(Color.parseColor(activity.startColor));
                this.activity.textPreview.invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
