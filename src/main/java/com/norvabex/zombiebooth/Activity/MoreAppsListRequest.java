/*
 * Volley string request for the MoreApps screen. The method, URL and both listeners come from the
 * caller, and this class adds only the form parameters.
 */
package com.norvabex.zombiebooth.Activity;

import android.util.Log;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

class MoreAppsListRequest extends com.android.volley.toolbox.StringRequest {

	@Override
	protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
		// Volley sends getParams as a form-encoded body for POST or PUT requests. For GET it is
		// not used.
		HashMap<String, String> hashmap = new HashMap<>();
		// The server filters its app list by this category value.
		hashmap.put("main_category", "GirlFriendPhotoEditor");
		// Logs the parameters at error level on every send.
		Log.e("MOreApps in params", hashmap.toString());
		return hashmap;
	}

	MoreAppsListRequest(MoreApps moreApps, int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorlistener) {
		super(method, url, listener, errorlistener);
		this.moreApps = moreApps;
	}

	final MoreApps moreApps;
}
