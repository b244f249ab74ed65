/*
 * Runs on the UI thread once the image has been scanned, and asks the user which app should take
 * it. It first starts an ACTION_ATTACH_DATA chooser titled "Set as:". If that cannot be started,
 * it falls back to opening the image with ACTION_VIEW. Both attempts use request code 108.
 */
package com.norvabex.zombiebooth.Activity;

import android.content.Intent;
import android.net.Uri;

import com.norvabex.zombiebooth.utils.ErrorLogger;

class OpenImageChooserRunnable implements Runnable {
    final Uri uri;
    final ShareMediaScanListener listener;

    OpenImageChooserRunnable(ShareMediaScanListener listener, Uri uri) {
        super();
        this.listener = listener;
        this.uri = uri;
    }

    public void run() {
        // Progress is hidden before either attempt, so it is already off whichever path follows.
        listener.activity.showProgress(false);
        System.out.println("GirlFriend PhotoEditorpicUri : " + uri);
        Intent intent;
        try {
            intent = new Intent(Intent.ACTION_ATTACH_DATA);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("mimeType", "image/*");
            listener.activity.getActivity().startActivityForResult(Intent.createChooser(intent, "Set as:"), 108);
        } catch (Exception e) {
            ErrorLogger.logException(e);
            // Fall back to simply viewing the image
            try {
                intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "image/*");
                listener.activity.getActivity().startActivityForResult(intent, 108);
            } catch (Exception ex) {
                // When the fallback also fails, the errors are only logged and nothing is shown to
                // the user.
                ErrorLogger.logException(ex);
                return;
            }
        }
    }
}
