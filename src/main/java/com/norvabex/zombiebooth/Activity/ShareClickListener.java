/*
 * Share button of MyGallaryActivity's per-image dialog. Each instance carries one picture path,
 * which ShareActivity receives under the "image_uri" key, the same key Dashboard uses to hand a
 * path to the editor.
 */
package com.norvabex.zombiebooth.Activity;

import android.content.Intent;
import android.view.View;

/**
 * Closes the image dialog and opens the share screen for its picture. The share screen's home
 * button answers RESULT_OK to request 666, which closes the album too.
 */
class ShareClickListener implements View.OnClickListener {

	@Override
	public void onClick(View view) {
		// The dialog is closed before the share screen starts, so returning to the album shows the
		// grid without it.
		activity.imageDialog.dismiss();
		Intent intent = new Intent(activity, ShareActivity.class);
		intent.putExtra("image_uri", path);
		activity.startActivityForResult(intent, 666);
	}

	ShareClickListener(MyGallaryActivity activity, String path) {
		this.activity = activity;
		this.path = path;
	}

	final MyGallaryActivity activity;
	final String path;
}
