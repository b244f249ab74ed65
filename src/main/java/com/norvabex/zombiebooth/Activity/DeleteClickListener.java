/*
 * Delete button of the album's per-image dialog. Each instance carries one picture path from
 * construction, and refreshGallery rebuilds the grid afterwards so the removed picture's cell
 * disappears.
 */
package com.norvabex.zombiebooth.Activity;

import android.view.View;

import com.norvabex.zombiebooth.utils.Utils;

import java.io.File;

/**
 * Deletes the dialog's picture, closes the dialog and reloads the grid.
 */
class DeleteClickListener implements View.OnClickListener {

	@Override
	public void onClick(View view) {
		// The dialog is dismissed only after this call returns, so it stays open if
		// removeFromDownload throws.
		Utils.removeFromDownload(activity, new File(path));
		activity.imageDialog.dismiss();
		activity.refreshGallery();
	}

	DeleteClickListener(MyGallaryActivity activity, String path) {
		this.activity = activity;
		this.path = path;
	}

	final MyGallaryActivity activity;
	final String path;
}
