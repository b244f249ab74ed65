/*
 * Handles taps on the editor's flip tab. It starts loading an interstitial, resets the editor's
 * panels, and then replaces the bitmaps of both backgroundImage and photoView with copies made by
 * editor.flipBitmap.
 */
package com.norvabex.zombiebooth.Activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

class FlipClickListener implements View.OnClickListener {
    final ZombiePhotoEditor editor;

    FlipClickListener(ZombiePhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        if (view == this.editor.tabFlip) {
            // Only the ad load is started here. Flipping goes ahead at once without waiting for
            // the ad.
            this.editor.loadInterstitialAd();
            this.editor.clearEditState();
            this.editor.hideAllViews(null);
            // Both views must hold a BitmapDrawable, because the casts throw ClassCastException
            // otherwise. Background and photo get the same flipBitmap mode, 2, so they stay
            // matched.
            Bitmap imageBitmap = ((BitmapDrawable) this.editor.backgroundImage.getDrawable()).getBitmap();
            // setImageBitmap replaces the drawable, so the next tap reads this flipped bitmap as
            // its source.
            this.editor.backgroundImage.setImageBitmap(this.editor.flipBitmap(imageBitmap, 2));
            imageBitmap = ((BitmapDrawable) this.editor.photoView.getDrawable()).getBitmap();
            this.editor.photoView.setImageBitmap(this.editor.flipBitmap(imageBitmap, 2));
        }
    }
}
