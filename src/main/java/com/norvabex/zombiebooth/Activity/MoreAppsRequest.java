/*
 * Volley string request that adds one form parameter, main_category, to each request, while the
 * method, URL and callbacks come from the caller.
 */
package com.norvabex.zombiebooth.Activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class MoreAppsRequest extends StringRequest {
   final Dashboard dashboard;

   MoreAppsRequest(Dashboard dashboard, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
      super(method, url, listener, errorListener);
      this.dashboard = dashboard;
   }

   @Override
   protected Map<String, String> getParams() {
      HashMap<String, String> params = new HashMap<>();
      params.put("main_category", "GirlFriendPhotoEditor");
      return params;
   }
}
