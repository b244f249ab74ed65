package com.norvabex.zombiebooth.Activity;

import android.content.Intent;
import android.view.View;

class TextEditClickListener implements View.OnClickListener {
    final ZombiePhotoEditor editor;

    TextEditClickListener(ZombiePhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // tabSnapText closes every panel and opens EditTextDialogActivity with the current snap
        // text. It uses request code 555, the same as TextEditCallback.
        if (view == this.editor.tabSnapText) {
            this.editor.loadInterstitialAd();
            this.editor.clearEditState();
            this.editor.hideAllViews(null);
            try {
                Intent i = new Intent(this.editor.getActivityContext(), EditTextDialogActivity.class);
                i.putExtra("edit_text", this.editor.snapTextView.getSnapText());
                this.editor.startActivityForResult(i, 555);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
