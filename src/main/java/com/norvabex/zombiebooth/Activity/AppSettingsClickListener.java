/*
 * Positive button of Dashboard's permission-denied dialog. It sends the user to this app's page in
 * system settings, where a refused permission can be granted by hand.
 */
package com.norvabex.zombiebooth.Activity;

import android.content.DialogInterface;

/**
 * Dismisses the dialog first, then passes the dashboard's activity to Dashboard.openAppSettings.
 */
class AppSettingsClickListener implements DialogInterface.OnClickListener {

	AppSettingsClickListener(Dashboard dashboard) {
		this.dashboard = dashboard;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Dashboard.openAppSettings(this.dashboard.activity);
	}

	/**
	 * Read only at click time, so the dashboard's activity field must already be set by
	 * Dashboard.onCreate.
	 */
	final Dashboard dashboard;
}
