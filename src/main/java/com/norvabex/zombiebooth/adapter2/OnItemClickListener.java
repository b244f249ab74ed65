package com.norvabex.zombiebooth.adapter2;

/**
 * Hears taps on the outline (border) list: the same call as OnEffectClickListener.
 */
public interface OnItemClickListener extends OnEffectClickListener {
}
