/*
 * Caches a font row's TextView for reuse by FontAdapter.
 */
package com.norvabex.zombiebooth.adapter2;

import android.widget.TextView;

public class FontViewHolder
{
	final FontAdapter adapter;
	TextView textView;

	public FontViewHolder(FontAdapter adapter)
	{
		this.adapter = adapter;
	}
}
