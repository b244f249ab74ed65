package com.norvabex.zombiebooth.Activity;

import android.util.Log;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

class MoreAppsListRequest extends com.android.volley.toolbox.StringRequest {

	@Override
	protected Map getParams() throws com.android.volley.AuthFailureError {
		HashMap hashmap = new HashMap();
		// The server filters its app list by this category value.
		hashmap.put("main_category", "GirlFriendPhotoEditor");
		Log.e((new StringBuilder("MOreApps in params")).toString(),
				hashmap.toString());
		return hashmap;
	}

	MoreAppsListRequest(MoreApps moreApps, int i, String s,
			Response.Listener listener, Response.ErrorListener errorlistener) {
		super(i, s, listener, errorlistener);
		this.moreApps = moreApps;
	}

	final MoreApps moreApps;
}
