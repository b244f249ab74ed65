/*
 * Parses the JSON reply to the more-apps request. It appends one AppInfo per array entry to
 * moreApps.apps, then builds the list adapter. onResponse only forwards to parseResponse, and the
 * expected shape is an object with "success" and an array of objects holding main_category,
 * sub_category, name, image and package.
 */
package com.norvabex.zombiebooth.Activity;

import com.norvabex.zombiebooth.model.AppInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley listener for the more-apps list. Fills moreApps.apps and always ends with the progress
 * dialog closed.
 */
class MoreAppsListResponseListener implements com.android.volley.Response.Listener<String> {
	public void parseResponse(String response) {
		// Prints the whole raw reply to standard output before parsing.
		System.out.println("MOreApps in Response.."+response);
		 try {

			 // A missing "success" key or an array that is not JSON throws JSONException. The
			 // catch below closes the dialog.
			 JSONObject jsonResult = new JSONObject(response);
             // getInt also accepts the string "1". A reply such as {"success":0} goes to the else
             // branch, which closes the dialog, leaves apps unchanged and skips setupAdapter.
             if (jsonResult.getInt("success")==1) {
                  // The key is taken literally from the server payload; renaming it breaks
                  // parsing.
                  JSONArray jsonArray =jsonResult.getJSONArray("GrilfrienPhotoEdit1");
                  for (int i = 0; i<jsonArray.length();i++) {
                   // An array element that is not an object throws here. The rows already added
                   // stay in apps, but setupAdapter is never reached.
                   JSONObject jsonobject = jsonArray.getJSONObject(i);
                   // optString keeps a row with missing fields instead of aborting the whole list.
                   AppInfo info = new AppInfo(jsonobject.optString("main_category"), jsonobject.optString("sub_category"), jsonobject.optString("name"), jsonobject.optString("image"),jsonobject.optString("package"));
                   // Appends only. Nothing here clears the list, so a second response adds
                   // duplicates.
                   moreApps.apps.add(info);
                  }

                  
                  // The adapter is built after all rows are added, so it sees the full list at
                  // once.
                  moreApps.setupAdapter();

                  
                  
                  if (moreApps.progressDialog.isShowing()) {
                   moreApps.progressDialog.dismiss();
                  }
             }
             else {
              if (moreApps.progressDialog.isShowing()) {
               moreApps.progressDialog.dismiss();
              }
             }
             
             // Every path checks isShowing before dismissing, so the dialog closes once whichever
             // branch ran.
             if (moreApps.progressDialog.isShowing()) {
    		      moreApps.progressDialog.dismiss();
    		     } 
            } catch (JSONException e) {
             // After a parse error the list keeps whatever rows were appended before the throw.
             e.printStackTrace();
             if (moreApps.progressDialog.isShowing()) {
      		      moreApps.progressDialog.dismiss();
      		     } 
            }
	}

	@Override
	public void onResponse(String response) {
		 parseResponse(response);
	}
	
	MoreAppsListResponseListener(MoreApps moreApps) {
		this.moreApps = moreApps;
	}

	final MoreApps moreApps;
}
