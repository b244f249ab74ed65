/*
 * Receives the media scanner's completion callback for the saved image. It moves the work to the
 * UI thread by posting an OpenImageChooserRunnable that carries the scanned uri.
 */
package com.norvabex.zombiebooth.Activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.norvabex.zombiebooth.R;
import com.norvabex.zombiebooth.utils.ErrorLogger;

class ShareMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final ShareActivity activity;

    ShareMediaScanListener(ShareActivity shareActivity) {
        super();
        this.activity = shareActivity;
    }

    public void onScanCompleted(final String path, final Uri uri) {

        try {
            activity.getActivity().runOnUiThread(new OpenImageChooserRunnable(this, uri));
        } catch (Exception exception) {
            ErrorLogger.logException(exception);
            activity.showProgress(false);
            activity.toaster.showToast(activity.getActivity(), activity.getString(R.string.Fail_to_load_image));
        }
        return;
    }
}
