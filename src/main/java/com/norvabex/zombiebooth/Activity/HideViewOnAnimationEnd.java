package com.norvabex.zombiebooth.Activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideViewOnAnimationEnd extends AnimatorListenerAdapter {
   final ZombiePhotoEditor editor;
   final View view;

   HideViewOnAnimationEnd(ZombiePhotoEditor editor, View view) {
      this.editor = editor;
      this.view = view;
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      super.onAnimationEnd(animator);
      // The view leaves the layout only after the animation finishes, so it stays visible while
      // animating.
      this.view.setVisibility(View.GONE);
   }
}
