package com.norvabex.zombiebooth.adapter;

import android.view.View;

/**
 * Interface for item click listener.
 **/
public interface OnItemClickListener {
    /**
     * @param view     the clicked view
     * @param position the position
     */
    void onItemClick(View view, int position);
}
