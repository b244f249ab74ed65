package com.norvabex.zombiebooth.Activity;

import android.graphics.Color;
import android.view.View;

import com.norvabex.zombiebooth.hlistview.widget.s;
import com.norvabex.zombiebooth.hlistview.widget.w;
import com.norvabex.zombiebooth.utils.Utils;

/**
 * Handles taps from the pattern and background lists. Taps from any other list are ignored.
 */
class ListItemClickListener implements w {
    final ZombiePhotoEditor editor;

    ListItemClickListener(ZombiePhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void a(s parent, View view, int pos, long id) {
        if (parent == this.editor.patternList) {
            ZombiePhotoEditor.access$4300(this.editor, this.editor.patternAdapter.getEntry(pos));
        } else if (parent == this.editor.backgroundList) {
            // Entries are either image file URIs or color strings
            if (this.editor.backgroundAdapter.getEntry(pos).startsWith("file:///")) {
                // Returning here keeps a file URI away from Color.parseColor, which throws
                // IllegalArgumentException on strings it cannot parse.
                ZombiePhotoEditor.access$4300(this.editor, this.editor.backgroundAdapter.getEntry(pos));
                return;
            }
            // A non-file entry must be a colour string parseColor accepts, e.g. "#FF0000".
            // Anything else throws, and nothing here catches it.
            ZombiePhotoEditor.access$5200(this.editor, Utils.createColorBitmap(Color.parseColor(this.editor.backgroundAdapter.getEntry(pos))));
        }
    }
}
