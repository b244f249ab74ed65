/*
 * Click handler that makes a view act like the system back button by forwarding the click to the
 * gallery activity's onBackPressed.
 */
package com.norvabex.zombiebooth.Activity;

import android.view.View;

class GalleryBackClickListener implements View.OnClickListener {

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}

	GalleryBackClickListener(MyGallaryActivity activity) {
		this.activity = activity;
	}

	final MyGallaryActivity activity;
}
