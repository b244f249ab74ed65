/*
 * Parses the more-apps JSON reply, appends one MoreAppsItem per array entry to dashboard.images,
 * and calls setupSlider once the whole array has been read.
 */
package com.norvabex.zombiebooth.Activity;

import com.android.volley.Response;
import com.norvabex.zombiebooth.utils.MoreAppsItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MoreAppsResponseListener implements Response.Listener<String> {
   final Dashboard dashboard;

   MoreAppsResponseListener(Dashboard dashboard) {
      this.dashboard = dashboard;
   }

   @Override
   public void onResponse(String response) {
      System.out.println("MOreApps in Response.." + response);

      try {
         JSONObject root = new JSONObject(response);
         // getInt throws when success is absent, which lands in the catch; any value other than 1
         // skips both parsing and the slider.
         if(root.getInt("success") == 1) {
            JSONArray apps = root.getJSONArray("GrilfrienPhotoEdit1");

            // optString does not throw for a missing field, so entries are kept even when some
            // fields are absent.
            for(int index = 0; index < apps.length(); ++index) {
               JSONObject app = apps.getJSONObject(index);
               // Items are appended, not replaced, so a second response adds to the earlier list.
               this.dashboard.images.add(new MoreAppsItem(app.optString("main_category"), app.optString("sub_category"), app.optString("name"), app.optString("image")));
            }

            this.dashboard.setupSlider();
         }
      } catch (JSONException e) {
         // A parse error part-way through keeps the items already added but skips setupSlider.
         e.printStackTrace();
      }

   }
}
