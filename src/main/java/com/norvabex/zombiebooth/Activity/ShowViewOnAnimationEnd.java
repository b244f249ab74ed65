package com.norvabex.zombiebooth.Activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShowViewOnAnimationEnd extends AnimatorListenerAdapter {
   final ZombiePhotoEditor editor;
   final View view;

   ShowViewOnAnimationEnd(ZombiePhotoEditor editor, View view) {
      this.editor = editor;
      this.view = view;
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      super.onAnimationEnd(animator);
      // The view appears only once the animation has ended, not while it runs.
      this.view.setVisibility(View.VISIBLE);
   }
}
