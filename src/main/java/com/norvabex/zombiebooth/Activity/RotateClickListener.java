/*
 * The rotate tab requests an ad, clears edit state, closes panels and turns photoView a further 90
 * degrees on each click.
 */
package com.norvabex.zombiebooth.Activity;

import android.view.View;

class RotateClickListener implements View.OnClickListener {
    final ZombiePhotoEditor editor;

    RotateClickListener(ZombiePhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        if (view == this.editor.tabRotate) {
            this.editor.loadInterstitialAd();
            this.editor.clearEditState();
            this.editor.hideAllViews(null);
            // The rotation keeps growing (90, 180, 270, 360, 450...) instead of wrapping; View
            // draws angles modulo 360, so 450 looks like 90.
            this.editor.photoView.setRotation(this.editor.photoView.getRotation() + 90.0f);
        }
    }
}
