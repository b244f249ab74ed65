/*
 * Hides a view when its animation ends. It stays visible while it animates, and being GONE
 * afterwards frees its layout space.
 */
package com.norvabex.zombiebooth.Activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideViewAnimatorListener extends AnimatorListenerAdapter {
    final TextActivity activity;
    final View view;

    HideViewAnimatorListener(TextActivity textActivity, View view) {
        super();
        this.activity = textActivity;
        this.view = view;
    }

    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.view.setVisibility(View.GONE);
    }
}
