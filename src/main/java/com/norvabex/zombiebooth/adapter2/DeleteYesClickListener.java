/*
 * Deletes the confirmed file and removes its path from the adapter list. It then tells the media
 * scanner to rescan that file, refreshes the grid, and closes both the confirmation dialog and the
 * viewer.
 */
package com.norvabex.zombiebooth.adapter2;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class DeleteYesClickListener implements View.OnClickListener
{
    final Dialog confirmDialog;
    final DeleteConfirmClickListener parent;
    final int currentPos;

    DeleteYesClickListener(DeleteConfirmClickListener deleteConfirmClickListener, int currentPos, Dialog dialog)
    {
        this.parent = deleteConfirmClickListener;
        this.currentPos = currentPos;
        this.confirmDialog = dialog;
    }

    public void onClick(View v)
    {
        // The path is read before the remove below, because removing shifts every later index down
        // by one.
        File file = new File(this.parent.parent.adapter.paths.get(this.currentPos));
        if (file.exists())
        {
            file.delete();
        }
        this.parent.parent.adapter.paths.remove(this.currentPos);
        // Sent even if the file was already gone, so the media store can drop a stale entry.
        this.parent.parent.adapter.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        this.parent.parent.adapter.notifyDataSetChanged();
        // When the last image is removed, the grid is empty and the toast says so.
        if (this.parent.parent.adapter.paths.size() == 0)
        {
            Toast.makeText(this.parent.parent.adapter.activity, "No Image Found..", Toast.LENGTH_SHORT).show();
        }
        this.confirmDialog.dismiss();
        // Closing the viewer stops its pager from showing a page for a path no longer in the list.
        this.parent.dialog.dismiss();
    }
}
