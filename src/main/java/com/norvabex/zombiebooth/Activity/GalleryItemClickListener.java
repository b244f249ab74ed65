/*
 * Grid listener for MyGallaryActivity. The tapped position is turned into a file path by
 * galleryAdapter.getPath, and that path is handed to showImageDialog along with the activity as
 * context.
 */
package com.norvabex.zombiebooth.Activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the per-image dialog (share, delete) for the tapped grid cell.
 */
class GalleryItemClickListener implements AdapterView.OnItemClickListener {

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.showImageDialog(activity, activity.galleryAdapter.getPath(position));
	}

	GalleryItemClickListener(MyGallaryActivity activity) {
		this.activity = activity;
	}

	final MyGallaryActivity activity;
}
