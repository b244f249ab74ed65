/*
 * Rate dialog button handler that dismisses the dialog, stores -1 as app_open_count so
 * RateUsCheckTask stops offering the dialog, then opens the rating page via AppLinks.
 */
package com.norvabex.zombiebooth.Activity;

import android.content.DialogInterface;

import com.norvabex.zombiebooth.utils.AppLinks;
import com.norvabex.zombiebooth.utils.ErrorLogger;
import com.norvabex.zombiebooth.utils.Utils;

class RateUsDialogClickListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			if (dialog != null) {
				dialog.dismiss();
			}
			
			// The flag is saved before rateApp runs, so it is kept even if opening the page
			// throws.
			Utils.saveIntPref(dashboard.hostActivity(),"app_open_count", -1);
			AppLinks.rateApp(dashboard.hostActivity());

		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	RateUsDialogClickListener(Dashboard dashboard) {
		this.dashboard = dashboard;
	}

	final Dashboard dashboard;
}
