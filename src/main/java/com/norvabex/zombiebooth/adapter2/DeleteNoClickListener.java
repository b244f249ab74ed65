/*
 * Closes only the confirmation dialog on "no", so the viewer stays open on the same image.
 */
package com.norvabex.zombiebooth.adapter2;

import android.app.Dialog;
import android.view.View;

class DeleteNoClickListener implements View.OnClickListener
{
    final DeleteConfirmClickListener parent;
    final Dialog confirmDialog;

    DeleteNoClickListener(DeleteConfirmClickListener deleteConfirmClickListener, Dialog dialog)
    {
        this.parent = deleteConfirmClickListener;
        this.confirmDialog = dialog;
    }

    public void onClick(View v)
    {
        this.confirmDialog.dismiss();
    }
}
