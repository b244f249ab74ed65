/*
 * Gives every cell the same offset on all four sides.
 */
package com.norvabex.zombiebooth.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts half the given spacing around each grid cell, so neighbouring cells are a full spacing
 * apart.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Spacing 16 puts 8 on each side, so neighbours are 16 apart and the outer edges get 8; an
        // odd 15 gives 7 per side and 14 between cells.
        outRect.set(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
    }
}
