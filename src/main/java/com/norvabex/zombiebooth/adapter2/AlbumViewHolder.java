/*
 * Caches the cell's ImageView so a recycled row skips findViewById.
 */
package com.norvabex.zombiebooth.adapter2;

import android.widget.ImageView;

public class AlbumViewHolder
{
    final AlbumAdapter adapter;
    ImageView imageView;

    public AlbumViewHolder(AlbumAdapter adapter)
    {
        this.adapter = adapter;
    }
}
