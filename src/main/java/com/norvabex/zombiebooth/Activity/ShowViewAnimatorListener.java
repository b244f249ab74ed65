/*
 * Makes a view visible only when its animation ends. Until then the view keeps whatever visibility
 * it had while the animation runs.
 */
package com.norvabex.zombiebooth.Activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShowViewAnimatorListener extends AnimatorListenerAdapter {
    final TextActivity activity;
    final View view;

    ShowViewAnimatorListener(TextActivity textActivity, View view) {
        super();
        this.activity = textActivity;
        this.view = view;
    }

    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.view.setVisibility(View.VISIBLE);
    }
}
