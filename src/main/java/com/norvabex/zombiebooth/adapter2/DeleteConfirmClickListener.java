/*
 * Asks for confirmation before a delete in the full-screen viewer. The pager position is read when
 * delete is tapped and is passed to the yes listener together with the confirmation dialog. That
 * listener later reaches the viewer dialog through this object's dialog field and the adapter
 * through parent.
 */
package com.norvabex.zombiebooth.adapter2;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;

import com.norvabex.zombiebooth.R;

class DeleteConfirmClickListener implements View.OnClickListener
{
    final Dialog dialog;
    final ViewPager viewPager;
    final AlbumItemClickListener parent;

    DeleteConfirmClickListener(AlbumItemClickListener albumItemClickListener, ViewPager viewPager, Dialog dialog)
    {
        this.parent = albumItemClickListener;
        this.viewPager = viewPager;
        this.dialog = dialog;
    }

    public void onClick(View v)
    {
        // Read now, not when "yes" is tapped, so the index is fixed at the moment the user asks to
        // delete.
        int currentPos = this.viewPager.getCurrentItem();
        Dialog confirmDialog = new Dialog(this.parent.adapter.activity);
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDialog.setContentView(R.layout.item_album_delete_confirmation);
        // Only the layout's own background shows.
        confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A tap outside the box closes it without deleting, the same as "no".
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.findViewById(R.id.delete_yes).setOnClickListener(new DeleteYesClickListener(this, currentPos, confirmDialog));
        confirmDialog.findViewById(R.id.delete_no).setOnClickListener(new DeleteNoClickListener(this, confirmDialog));
        confirmDialog.show();
    }
}
