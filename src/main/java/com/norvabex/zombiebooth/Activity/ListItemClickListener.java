/*
 * Handles taps in the pattern and color lists by turning the tapped entry into a preview. An entry
 * is loaded as a path, or, for a color entry without a file URI, parsed as a color and applied as
 * a generated bitmap.
 */
package com.norvabex.zombiebooth.Activity;

import android.graphics.Color;
import android.view.View;

import com.norvabex.zombiebooth.hlistview.widget.HListItemClickListener;
import com.norvabex.zombiebooth.hlistview.widget.HorizontalAdapterView;
import com.norvabex.zombiebooth.utils.Utils;

class ListItemClickListener implements HListItemClickListener {
    final ZombiePhotoEditor editor;

    ListItemClickListener(ZombiePhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onItemClick(HorizontalAdapterView parent, View view, int pos, long id) {
        if (parent == this.editor.patternList) {
            // Pattern entries are always treated as paths, with no prefix check.
            this.editor.loadPreviewFromPath(this.editor.patternAdapter.getEntry(pos));
        } else if (parent == this.editor.colorList) {
            // Entries are either image file URIs or color strings
            if (this.editor.colorAdapter.getEntry(pos).startsWith("file:///")) {
                this.editor.loadPreviewFromPath(this.editor.colorAdapter.getEntry(pos));
                return;
            }
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for an unknown string; nothing here catches it.
            this.editor.applyPreviewFilter(Utils.createColorBitmap(Color.parseColor(this.editor.colorAdapter.getEntry(pos))));
        }
    }
}
