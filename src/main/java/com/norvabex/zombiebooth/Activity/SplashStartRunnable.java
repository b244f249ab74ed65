/*
 * Runnable whose only work is calling the splash activity's flipCards.
 */
package com.norvabex.zombiebooth.Activity;

class SplashStartRunnable implements Runnable {
    final SplaceActivity activity;

    SplashStartRunnable(SplaceActivity splaceActivity) {
        super();
        this.activity = splaceActivity;
    }

    public void run() {
        activity.flipCards();
    }
}
