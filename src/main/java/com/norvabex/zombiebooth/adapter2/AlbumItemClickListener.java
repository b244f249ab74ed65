/*
 * Opens a full-screen dialog when a grid cell is tapped. The dialog holds a ViewPager over the
 * adapter's paths, starting at the tapped position, plus back, delete, share and set-as buttons.
 * Share, set-as and delete get the pager and read its current item when they are tapped, so they
 * act on the image the user has swiped to, not on the cell first tapped. Back and delete also get
 * the dialog so they can close it.
 */
package com.norvabex.zombiebooth.adapter2;

import android.app.Dialog;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.norvabex.zombiebooth.R;

class AlbumItemClickListener implements View.OnClickListener
{
    final int position;
    final AlbumAdapter adapter;

    AlbumItemClickListener(AlbumAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v)
    {
        // Each opening of the viewer starts a fresh ad load.
        this.adapter.loadInterstitialAd();
        final Dialog dialog = new Dialog(this.adapter.activity);
        Window window = dialog.getWindow();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.item_album_fullscreen);
        dialog.setCanceledOnTouchOutside(true);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        final ViewPager viewPager = (ViewPager) dialog.findViewById(R.id.viewPager);
        // The pager gets the same paths list object the grid uses.
        viewPager.setAdapter(new ImagePagerAdapter(this.adapter.activity, this.adapter.paths));
        // Shows the tapped image first; the index matches because the pager uses the same list.
        viewPager.setCurrentItem(this.position);
        ImageView imgBack = (ImageView) dialog.findViewById(R.id.imgBack);
        imgBack.setImageResource(R.drawable.ic_arrow_back_black_24dp);
        ImageView imgDelete = (ImageView) dialog.findViewById(R.id.imgDelete);
        ImageView imgShare = (ImageView) dialog.findViewById(R.id.imgShare);
        ImageView imgSetAs = (ImageView) dialog.findViewById(R.id.imgSetAs);
        imgDelete.setImageResource(R.drawable.ic_delete_black_24dp);
        imgShare.setImageResource(R.drawable.ic_share_black_24dp);
        imgSetAs.setImageResource(R.drawable.ic_wallpaper_black_24dp);
        ((ImageView) dialog.findViewById(R.id.imgDisplay)).setImageURI(Uri.parse(this.adapter.paths.get(this.position)));
        imgShare.setOnClickListener(new ShareClickListener(this, viewPager));
        imgSetAs.setOnClickListener(new SetWallpaperClickListener(this, viewPager));
        imgBack.setOnClickListener(new DismissDialogClickListener(this, dialog));
        // Delete gets the dialog as well so it can close the viewer after a file is removed.
        imgDelete.setOnClickListener(new DeleteConfirmClickListener(this, viewPager, dialog));
        dialog.show();
    }
}
