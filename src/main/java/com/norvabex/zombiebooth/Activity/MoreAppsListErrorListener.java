/*
 * Error side of the MoreApps screen's Volley request, paired with MoreAppsListResponseListener.
 * Both end by closing moreApps.progressDialog.
 */
package com.norvabex.zombiebooth.Activity;

import android.widget.Toast;

import com.android.volley.VolleyError;

/**
 * On any network or server error, tells the user and closes the progress dialog. The app list is
 * left unchanged.
 */
class MoreAppsListErrorListener implements com.android.volley.Response.ErrorListener {


	@Override
	public void onErrorResponse(VolleyError error) {
		Toast.makeText(moreApps.activity, "Please cheked your internet connection!!", Toast.LENGTH_SHORT).show();
		 // isShowing is checked first because the dialog may already be closed when the error
		 // arrives.
		 if (moreApps.progressDialog.isShowing()) {
		      moreApps.progressDialog.dismiss();
		     } 
	}

	MoreAppsListErrorListener(MoreApps moreApps) {
		this.moreApps = moreApps;
	}

	final MoreApps moreApps;
}
