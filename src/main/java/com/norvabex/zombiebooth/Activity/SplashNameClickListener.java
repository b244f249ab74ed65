/*
 * Handles taps on the name view of SplaceActivity's splash screen. A tap calls goToDashboard
 * without checking which view was clicked.
 */
package com.norvabex.zombiebooth.Activity;

import android.view.View;

class SplashNameClickListener implements View.OnClickListener {
    final SplaceActivity activity;

    SplashNameClickListener(SplaceActivity splaceActivity) {
        super();
        this.activity = splaceActivity;
    }

    public void onClick(View view) {
        // Same action as the button listener: leave the splash for the dashboard.
        this.activity.goToDashboard();
    }
}
