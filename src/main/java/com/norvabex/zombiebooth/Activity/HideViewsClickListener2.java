package com.norvabex.zombiebooth.Activity;

import android.view.View;

class HideViewsClickListener2 implements View.OnClickListener {
    final ZombiePhotoEditor editor;

    HideViewsClickListener2(ZombiePhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // The add-paint tab only clears edit state and closes all panels.
        if (view == this.editor.tabAddPaint) {
            this.editor.clearEditState();
            this.editor.hideAllViews(null);
        }
    }
}
