/*
 * Feeds AssetItem entries to a RecyclerView, using each item's path relative to the assets folder.
 * Glide loads the image into the holder's ImageView. Taps go through EmojiViewHolder to the
 * clickListener field, which is package-private so the holder can read it. updateItems replaces
 * the contents in place and refreshes every row.
 */
package com.norvabex.zombiebooth.adapter2;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.norvabex.zombiebooth.R;
import com.norvabex.zombiebooth.android.model.AssetItem;

import java.util.ArrayList;
import java.util.List;

public class EmojiAdapter extends RecyclerView.Adapter<EmojiViewHolder>
{
	OnEmojiClickListener clickListener;
	private List<AssetItem> items = new ArrayList<>();

	private Context context;

	public EmojiAdapter(Activity activity, ArrayList<AssetItem> arrayList)
	{
		this.context = activity;
		// Stores the caller's list itself, so updateItems below also changes that caller's list.
		this.items = arrayList;
	}

	@Override
	public EmojiViewHolder onCreateViewHolder(ViewGroup viewGroup , int viewType)
	{
		View view = LayoutInflater.from(viewGroup.getContext())
														  .inflate(R.layout.item_emojie,
															  viewGroup, false);
		return new EmojiViewHolder(this, view);
	}

	public void setOnItemClickListener(
		OnEmojiClickListener listener)
	{
		this.clickListener = listener;
	}

	@Override
	public void onBindViewHolder(
		EmojiViewHolder holder,
		int position)
	{
		AssetItem item = this.items.get(position);
		System.out.println(
			"emoji_path......................" + item.path);
		Glide.with(this.context).load(
			Uri.parse(
				"file:///android_asset/" + item.path))
			.into(holder.imageView);
	}

	/**
	 * The argument must be a different list from the one held here, because the clear runs first
	 * and would empty it before the addAll.
	 */
	public void updateItems(ArrayList<AssetItem> arrayList)
	{
		this.items.clear();
		this.items.addAll(arrayList);
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return this.items.size();
	}
}
