/*
 * The text tab clears edit state, closes panels, requests an ad and launches TextActivity for a
 * result.
 */
package com.norvabex.zombiebooth.Activity;

import android.content.Intent;
import android.view.View;

class TextActivityClickListener implements View.OnClickListener {
    final ZombiePhotoEditor editor;

    TextActivityClickListener(ZombiePhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        if (view == this.editor.tabText) {
            this.editor.clearEditState();
            this.editor.hideAllViews(null);
            this.editor.loadInterstitialAd();
            // The result comes back under request code 444, which the editor's result handling has
            // to match.
            this.editor.startActivityForResult(new Intent(this.editor.getActivityContext(), TextActivity.class), 444);
        }
    }
}
