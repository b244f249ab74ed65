package com.norvabex.zombiebooth.adapter2;

import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvabex.zombiebooth.R;

/**
 * Holds one emoji cell and forwards its clicks to the adapter's listener with the current adapter
 * position. Each cell is sized as a square from the screen width.
 */
public class EmojiViewHolder extends RecyclerView.ViewHolder
	implements View.OnClickListener
{
	final EmojiAdapter adapter;
	private final int itemSize;
	public ImageView imageView;

	public EmojiViewHolder(EmojiAdapter adapter,
		View itemView)
	{
		super(itemView);
		this.adapter = adapter;
		this.imageView = itemView
			.findViewById(R.id.imageview);
		// square cell side derived from the screen width
		DisplayMetrics displayMetrics = this.itemView
			.getResources().getDisplayMetrics();
		// Removes four paddings and divides by five, with integer division: 1080 px wide and 8 px
		// padding give (1080 - 32) / 5 = 209.
		this.itemSize = (displayMetrics
			.widthPixels
			- this.itemView.getResources()
			.getDimensionPixelSize(
				R.dimen.inline_padding) * 4) / 5;
		ViewGroup.LayoutParams layoutParams = this.imageView
			.getLayoutParams();
		layoutParams.height = this.itemSize;
		layoutParams.width = this.itemSize;
		this.imageView.setLayoutParams(layoutParams);
		itemView.setTag(itemView);
		itemView.setOnClickListener(this);
		// Both the row and its image report taps, so the view passed on is the one touched.
		this.imageView.setOnClickListener(this);
	}

	public void onClick(View view)
	{
		if (this.adapter.clickListener != null)
		{
			// The position can be RecyclerView.NO_POSITION if the holder has been unbound.
			this.adapter.clickListener.onItemClick(view,
				getAdapterPosition());
		}
	}
}
