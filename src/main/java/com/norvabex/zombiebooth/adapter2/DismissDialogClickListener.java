/*
 * Back button of the full-screen viewer: it starts another ad load through the adapter, then
 * closes the viewer dialog.
 */
package com.norvabex.zombiebooth.adapter2;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener
{
    final Dialog dialog;
    final AlbumItemClickListener parent;

    DismissDialogClickListener(AlbumItemClickListener albumItemClickListener, Dialog dialog)
    {
        this.parent = albumItemClickListener;
        this.dialog = dialog;
    }

    public void onClick(View v)
    {
        this.parent.adapter.loadInterstitialAd();
        this.dialog.dismiss();
    }
}
