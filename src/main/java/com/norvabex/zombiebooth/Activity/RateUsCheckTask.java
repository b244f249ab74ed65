/*
 * Runnable that shows Dashboard's rate dialog when a network is available and the stored
 * app_open_count has reached the rate_us_count threshold.
 */
package com.norvabex.zombiebooth.Activity;

import com.norvabex.zombiebooth.utils.Utils;

class RateUsCheckTask implements Runnable {

	@Override
	  public void run() {
		// An app_open_count of -1 means the user already chose to rate, as
		// RateUsDialogClickListener stores.
		if(Utils.getIntPref(dashboard.hostActivity(),"app_open_count", 0) != -1)
		{
			if(Utils.isNetworkAvailable(dashboard.hostActivity()))
			{
				if(Utils.getIntPref(dashboard.hostActivity(),"app_open_count", 0) >= Utils.getIntPref(dashboard.hostActivity(),"rate_us_count",0))
				{
					dashboard.showRateDialog();
				}
			}
		}
	  }

	RateUsCheckTask(Dashboard dashboard) {
		this.dashboard = dashboard;
	}

	final Dashboard dashboard;
}
