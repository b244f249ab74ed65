/*
 * Runnable that refreshes the album grid. It replaces the adapter's paths with the result of
 * Utils.listSavedPictures, and only then turns the progress indicator off.
 */
package com.norvabex.zombiebooth.Activity;

import com.norvabex.zombiebooth.utils.Utils;

/**
 * Fills the album grid with the saved pictures, then hides the progress.
 */
class GalleryLoader implements Runnable {

	@Override
	public void run() {
		activity.galleryAdapter.updatePaths(Utils.listSavedPictures(activity));
		activity.showProgress(false);
	}

	GalleryLoader(MyGallaryActivity activity) {
		this.activity = activity;
	}

	final MyGallaryActivity activity;
}
