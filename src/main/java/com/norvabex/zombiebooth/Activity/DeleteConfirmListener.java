/*
 * Positive action of the delete dialog. It dismisses the dialog, shows a short toast, then removes
 * every child of snapTextView and hides it. Any exception in these steps is logged rather than
 * propagated.
 */
package com.norvabex.zombiebooth.Activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.norvabex.zombiebooth.utils.ErrorLogger;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final ZombiePhotoEditor editor;

    DeleteConfirmListener(ZombiePhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
            // The toast is shown before the views are removed, so it appears even if a later step
            // throws.
            Toast.makeText(this.editor.getActivityContext(), "Deleted Successfully", Toast.LENGTH_SHORT).show();
            this.editor.snapTextView.removeAllViews();
            this.editor.snapTextView.invalidate();
            if (this.editor.snapTextView.getVisibility() == View.VISIBLE) {
                // INVISIBLE keeps the view's layout space, unlike GONE.
                this.editor.snapTextView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }
}
