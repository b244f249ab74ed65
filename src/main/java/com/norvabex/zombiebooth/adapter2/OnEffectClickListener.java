/*
 * Callback for a tap on an effect cell, with its adapter position.
 */
package com.norvabex.zombiebooth.adapter2;

import android.view.View;

public interface OnEffectClickListener
{
	void onItemClick(View view, int pos);
}
