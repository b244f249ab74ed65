package com.norvabex.zombiebooth.Activity;

import android.content.DialogInterface;

/**
 * Dismisses the dialog first, then passes the dashboard's activity to Dashboard.openAppSettings.
 */
class DashboardDismissListener2 implements DialogInterface.OnClickListener {

	DashboardDismissListener2(Dashboard dashboard) {
		this.dashboard = dashboard;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Dashboard.openAppSettings(this.dashboard.activity);
	}

	final Dashboard dashboard;
}
