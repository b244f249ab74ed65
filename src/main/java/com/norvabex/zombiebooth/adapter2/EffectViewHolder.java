package com.norvabex.zombiebooth.adapter2;

import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvabex.zombiebooth.R;

/**
 * Holds one effect cell and forwards its clicks to the adapter's listener with the current adapter
 * position. Each cell is sized as a square from the screen width.
 */
public class EffectViewHolder extends RecyclerView.ViewHolder
	implements View.OnClickListener
{
	final EffectAdapter adapter;
	private final int itemSize;
	public ImageView imageView;

	public EffectViewHolder(EffectAdapter adapter,
		View itemView)
	{
		super(itemView);
		this.adapter = adapter;
		this.imageView = itemView
			.findViewById(R.id.imgebackPattern);
		// square cell side derived from the screen width
		DisplayMetrics displayMetrics = this.itemView
			.getResources().getDisplayMetrics();
		// Takes five paddings off the width and splits the rest in five, with integer division: a
		// 1080 px width and an 8 px padding give (1080 - 40) / 5 = 208.
		this.itemSize = (displayMetrics
			.widthPixels
			- this.itemView.getResources()
			.getDimensionPixelSize(
				R.dimen.inline_padding) * 5) / 5;
		ViewGroup.LayoutParams layoutParams = this.imageView
			.getLayoutParams();
		layoutParams.height = this.itemSize;
		layoutParams.width = this.itemSize;
		this.imageView.setLayoutParams(layoutParams);
		itemView.setTag(itemView);
		itemView.setOnClickListener(this);
		// Both views get this listener, so the view passed on is whichever one received the tap.
		this.imageView.setOnClickListener(this);
	}

	public void onClick(View view)
	{
		if (this.adapter.clickListener != null)
		{
			// getAdapterPosition can return RecyclerView.NO_POSITION when the holder is no longer
			// bound to a position.
			this.adapter.clickListener.onItemClick(view,
				getAdapterPosition());
		}
	}
}
