package com.norvabex.zombiebooth.Activity;

import android.content.Intent;
import android.widget.TextView;

import com.norvabex.zombiebooth.dragSnapView.DragSnapListener;

/**
 * Passes drag-snap events on to the editor: dialog requests and taps on the text.
 */
class TextEditCallback implements DragSnapListener {
    final ZombiePhotoEditor editor;

    TextEditCallback(ZombiePhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onShowDialog() {
        this.editor.showDeleteStickerDialog(this.editor.getActivity());
    }

    @Override
    public void onTextClick(TextView textView) {
        try {
            // Opens the text editor with the current snap text. The result comes back under code
            // 555, the same code the tabSnapText tab uses.
            Intent i = new Intent(this.editor.getActivityContext(), EditTextDialogActivity.class);
            i.putExtra("edit_text", this.editor.snapTextView.getSnapText());
            this.editor.startActivityForResult(i, 555);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
