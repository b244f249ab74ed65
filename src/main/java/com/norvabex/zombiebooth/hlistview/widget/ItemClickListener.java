/*
 * Callback with the tapped item's view, its adapter position and its id.
 */
package com.norvabex.zombiebooth.hlistview.widget;

import android.view.View;

/**
 * Hears a tap on an item of a HorizontalAdapterView.
 */
public interface ItemClickListener {
    void onItemClick(HorizontalAdapterView parent, View view, int position, long id);
}
