/*
 * Wraps an indeterminate ProgressBar in a title-less dialog with a transparent window. The dialog
 * is built once in the constructor and reused on every show. Being a Runnable, it can be posted to
 * the UI thread to show.
 */
package com.norvabex.zombiebooth.android.progressview;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A spinning progress bar in a borderless dialog over the activity. run shows it, dismiss hides
 * it; both may be called again later.
 */
public class ProgressView implements Runnable {

    private final Activity activity;
    private final Dialog dialog;
    private final ProgressBar bar;

    public ProgressView(Activity activity) {
        this.activity = activity;
        bar = new ProgressBar(activity);
        bar.setIndeterminate(true);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(bar);
        // Back presses and outside taps do not close it; only dismiss does.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setColor(int color) {
        // Tinting needs API 21 or later; on older devices the colour is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bar.setIndeterminateTintList(ColorStateList.valueOf(color));
        }
    }

    @Override
    public void run() {
        // Skips a second show and never shows for an activity that is closing.
        if (!dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        // Safe to call when the dialog is already hidden.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
