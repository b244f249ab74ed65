/*
 * On a click from the crop tab, it clears the editor's edit state and calls hideAllViews with
 * null; clicks from any other view do nothing.
 */
package com.norvabex.zombiebooth.Activity;

import android.view.View;

class HideViewsClickListener implements View.OnClickListener {
    final ZombiePhotoEditor editor;

    HideViewsClickListener(ZombiePhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        if (view == this.editor.tabCrop) {
            this.editor.clearEditState();
            this.editor.hideAllViews(null);
        }
    }
}
