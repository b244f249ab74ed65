package com.norvabex.zombiebooth.Activity;

import android.view.View;

class SplashButtonClickListener implements View.OnClickListener {
    final SplaceActivity activity;

    SplashButtonClickListener(SplaceActivity splaceActivity) {
        super();
        this.activity = splaceActivity;
    }

    public void onClick(View view) {
        // Same action as the name listener: leave the splash for the dashboard.
        this.activity.goToDashboard();
    }
}
