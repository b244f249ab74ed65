package com.norvabex.zombiebooth.hlistview.widget;

/**
 * The editor's name for ItemClickListener.
 */
public interface HListItemClickListener extends ItemClickListener {
}
