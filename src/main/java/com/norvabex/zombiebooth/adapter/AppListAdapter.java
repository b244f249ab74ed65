/*
 * Shows a list of AppInfo entries as RecyclerView rows inflated from item_moreapps, with each
 * row's title and a thumbnail loaded by Glide. Clicks are caught by AppViewHolder, which reads
 * this adapter's listener field at click time.
 */
package com.norvabex.zombiebooth.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.norvabex.zombiebooth.R;
import com.norvabex.zombiebooth.model.AppInfo;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<AppViewHolder> {

    private Context context;
    private List<AppInfo> items;
    /**
     * This field is package-private so AppViewHolder can read it. It stays null until
     * setOnItemClickListener is called, and while it is null clicks are ignored.
     */
    OnItemClickListener listener;

    public AppListAdapter(Context context, List<AppInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moreapps, parent, false);
        return new AppViewHolder(this, view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        AppInfo singleItem = items.get(position);

        holder.title.setText(singleItem.getTitle());
        // Glide loads the image asynchronously into the recycled ImageView, replacing any earlier
        // load for it.
        Glide.with(context).load(singleItem.getThumbnail()).into(holder.thumbnail);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
