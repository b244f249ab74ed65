/*
 * Volley error callback with an empty body: a failed request is dropped, and setupSlider is not
 * reached on this path.
 */
package com.norvabex.zombiebooth.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MoreAppsErrorListener implements Response.ErrorListener {
   final Dashboard dashboard;

   MoreAppsErrorListener(Dashboard dashboard) {
      this.dashboard = dashboard;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
   }
}
