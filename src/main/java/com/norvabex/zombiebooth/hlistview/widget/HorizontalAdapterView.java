/*
 * Keeps one item-click listener and hands it the taps that subclasses report through
 * performItemClick, with this view as the parent.
 */
package com.norvabex.zombiebooth.hlistview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * A horizontally scrolling view of adapter items that reports taps on them to its
 * ItemClickListener.
 */
public abstract class HorizontalAdapterView extends HorizontalScrollView {
    private ItemClickListener itemClickListener;

    public HorizontalAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Returns false when no listener is set and true once the listener has been called; a later
     * setter call replaces the listener.
     */
    public boolean performItemClick(View view, int position, long id) {
        if (itemClickListener == null) {
            return false;
        }
        itemClickListener.onItemClick(this, view, position, id);
        return true;
    }
}
