/*
 * Callback for a tap on an emoji cell, with its adapter position.
 */
package com.norvabex.zombiebooth.adapter2;

import android.view.View;

public interface OnEmojiClickListener
{
	void onItemClick(View view, int pos);
}
