/*
 * Holds one row's title and thumbnail views. Clicks on the row, the title or the thumbnail all go
 * to onClick, which forwards them to the adapter's listener.
 */
package com.norvabex.zombiebooth.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvabex.zombiebooth.R;

public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView title;
    public ImageView thumbnail;
    final AppListAdapter adapter;

    public AppViewHolder(AppListAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;

        title = (TextView) view.findViewById(R.id.title);
        thumbnail = (ImageView) view.findViewById(R.id.thumbnail);

        view.setTag(view);
        view.setOnClickListener(this);
        title.setOnClickListener(this);
        thumbnail.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) if the item changed
            // before the click was handled, and that value is passed on unchanged.
            adapter.listener.onItemClick(v, getAdapterPosition());
        }
    }
}
