package com.norvabex.zombiebooth.adapter2;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;

import com.norvabex.zombiebooth.R;

/**
 * Asks for confirmation before deleting the page that is shown.
 */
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
        // The index is fixed now. DeleteYesClickListener removes this index even if the pager
        // moves afterwards.
        int currentPos = this.viewPager.getCurrentItem();
        Dialog dialog1 = new Dialog(this.parent.adapter.activity);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.item_album_delete_confirmation);
        // Only the layout's own background shows.
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog1.setCanceledOnTouchOutside(true);
        dialog1.findViewById(R.id.delete_yes).setOnClickListener(new DeleteYesClickListener(this, currentPos, dialog1));
        dialog1.findViewById(R.id.delete_no).setOnClickListener(new DeleteNoClickListener(this, dialog1));
        dialog1.show();
    }
}
