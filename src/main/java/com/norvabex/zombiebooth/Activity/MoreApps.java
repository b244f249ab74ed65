/*
 * Lists other apps fetched from a remote endpoint and opens each app's store page when it is
 * tapped, with exit and dashboard buttons beside the list. onCreate sets up a one-column grid and
 * calls loadApps only when the network is available. loadApps shows a cancelable progress dialog
 * and posts a POST request through a new Volley queue; listener objects that receive this activity
 * handle the response and the error. setupAdapter binds the current apps list to the RecyclerView
 * and routes taps back to onItemClick. onDestroy stops the queue.
 */
package com.norvabex.zombiebooth.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norvabex.zombiebooth.R;
import com.norvabex.zombiebooth.adapter.AppListAdapter;
import com.norvabex.zombiebooth.adapter.OnItemClickListener;
import com.norvabex.zombiebooth.model.AppInfo;
import com.norvabex.zombiebooth.utils.Utils;

import java.util.ArrayList;

public class MoreApps extends AppCompatActivity implements View.OnClickListener,
        OnItemClickListener {
    TextView exitButton;
    TextView dashboardButton;
    Activity activity;
    ArrayList<AppInfo> apps;
    public AppListAdapter appsAdapter;
    ProgressDialog progressDialog;
    RequestQueue requestQueue;
    private RecyclerView appsRecyclerView;

    /**
     * Builds a new adapter on each call rather than updating the old one, so apps must already
     * hold the entries to show.
     */
    final void setupAdapter() {
        appsAdapter = new AppListAdapter(activity, apps);
        appsRecyclerView.setAdapter(appsAdapter);
        appsAdapter.setOnItemClickListener(MoreApps.this);
    }

    @Override
    public void onItemClick(View view, int position) {

        // position indexes apps, so the adapter must have been built from this same list. The
        // package id is appended to the store details URL, for example id "a.b" ends the URL in
        // "?id=a.b".
        String pkgId = apps.get(position).getPackageId();
        final Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://play.google.com/store/apps/details?id="
                + pkgId));
        startActivity(i);
    }

    public void loadApps() {
        // apps is replaced with a new empty list at the start of each load.
        apps = new ArrayList<>();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please Wait.....");
        progressDialog.setCancelable(true);
        progressDialog.show();
        requestQueue = Volley.newRequestQueue(activity);
        StringRequest request = new MoreAppsListRequest(this, Request.Method.POST,
                "http://moreapps.example/app1.com/cheack.php",
                new MoreAppsListResponseListener(this),
                new MoreAppsListErrorListener(this));
        // The first attempt waits 60 s and one retry is allowed; Volley grows the timeout by
        // timeout times the multiplier 1.0, so the retry waits 120 s.
        request.setRetryPolicy(new DefaultRetryPolicy(60000,
                1,
                1.0F));
        requestQueue.add(request);
    }

    @Override
    protected void onDestroy() {
        // requestQueue stays null when loadApps never ran, for example with no network, hence the
        // check.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // tvYes finishes this screen. tvNo opens Dashboard without finishing, so this screen stays
        // on the back stack.
        switch (v.getId()) {
            case R.id.tvYes:
                finish();
                break;

            case R.id.tvNo:
                startActivity(new Intent(getApplicationContext(), Dashboard.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvity_more_apps);
        activity = MoreApps.this;
        exitButton = (TextView) findViewById(R.id.tvYes);
        exitButton.setOnClickListener(this);
        dashboardButton = (TextView) findViewById(R.id.tvNo);
        dashboardButton.setOnClickListener(this);
        appsRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        GridLayoutManager mLayoutManager = new GridLayoutManager(activity, 1);
        appsRecyclerView.setLayoutManager(mLayoutManager);

        // With no network no request is made, so apps stays null and no adapter is set.
        if (Utils.isNetworkAvailable(activity)) {
            loadApps();
        } else {
            Toast.makeText(activity, "Please cheked your internet connection!!",
                    Toast.LENGTH_SHORT).show();
        }
    }

}
