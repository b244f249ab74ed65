package com.norvabex.zombiebooth.Activity;

import android.view.View;

import com.norvabex.zombiebooth.R;
import com.norvabex.zombiebooth.android.multitouch.MultiTouchHandler;

class LockToggleClickListener implements View.OnClickListener {
    final ZombiePhotoEditor editor;

    LockToggleClickListener(ZombiePhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // Toggles whether the photo can be moved by touch
        if (this.editor.photoLocked) {
            // When photoLocked is true, a tap unlocks: the photo gets a multitouch listener and
            // photoLocked becomes false.
            this.editor.photoView.setOnTouchListener(new MultiTouchHandler(this.editor.touchListener));
            this.editor.lockIcon.setImageResource(R.drawable.ic_lock_open_24dp);
            this.editor.photoLocked = false;
            return;
        }
        // Locking removes the touch listener, so touch can no longer move the photo.
        this.editor.photoLocked = true;
        this.editor.photoView.setOnTouchListener(null);
        this.editor.lockIcon.setImageResource(R.drawable.ic_lock_outline_24dp);
    }
}
