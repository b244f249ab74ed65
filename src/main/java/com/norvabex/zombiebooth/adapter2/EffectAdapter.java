/*
 * Feeds image paths inside the app's assets folder to a RecyclerView. Glide loads each image into
 * the holder's ImageView. Taps are reported by EffectViewHolder through the clickListener field,
 * which is package-private so the holder can read it.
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

import java.util.ArrayList;
import java.util.List;

public class EffectAdapter extends RecyclerView.Adapter<EffectViewHolder>
{
	OnEffectClickListener clickListener;
	private List<String> items = new ArrayList<>();

	private Context context;

	public EffectAdapter(Activity activity, ArrayList<String> arrayList)
	{
		this.context = activity;
		// Keeps the caller's list itself, so later changes the caller makes to it show here after
		// a notify.
		this.items = arrayList;
	}

	@Override
	public EffectViewHolder onCreateViewHolder(
		ViewGroup viewGroup, int viewType)
	{
		View view = LayoutInflater.from(viewGroup.getContext())
			.inflate(R.layout.item_effect, viewGroup, false);
		return new EffectViewHolder(this, view);
	}

	/**
	 * Only one listener is kept; a later call replaces the earlier one, and with none set, taps do
	 * nothing.
	 */
	public void setOnItemClickListener(
		OnEffectClickListener listener)
	{
		this.clickListener = listener;
	}

	@Override
	public void onBindViewHolder(
		EffectViewHolder holder,
		int position)
	{
		String item = this.items.get(position);
		System.out.println(
			"emoji_path......................" + item);
		Glide.with(this.context).load(
			Uri.parse(
				"file:///android_asset/" + item))
			.into(holder.imageView);
	}

	@Override
	public int getItemCount() {
		return this.items.size();
	}
}
