/*
 * Base activity for the picture screens. It supplies a main-thread handler, accessors that return
 * the activity itself for helper classes, and storage permission checks. hasPermissions and
 * askPermissions are the entry points subclasses call, and they delegate to the storage-specific
 * methods.
 */
package com.norvabex.zombiebooth.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the screens that read or write pictures: gives them their activity, a main-thread handler
 * and the storage permission checks.
 */
public class PermissionActivity extends AppCompatActivity {
    /**
     * Created together with the activity on the main thread, so runnables posted to it run on the
     * UI thread.
     */
    public final Handler handler = new Handler();

    /**
     * Reading and writing are both required; neither one alone is enough.
     */
    private static final String[] STORAGE_PERMISSIONS =
            {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * This method and the two below all return this, so helper classes can obtain the activity
     * whichever name they use.
     */
    public Activity getActivity() {
        return this;
    }

    public Activity hostActivity() {
        return this;
    }

    public Activity getActivityContext() {
        return this;
    }

    /**
     * Returns true only if every permission is granted. With read granted but write refused, the
     * result is false.
     */
    public boolean hasStoragePermission() {
        for (String permission : STORAGE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestStoragePermission(int requestCode) {
        // The requestCode comes back in onRequestPermissionsResult, where Dashboard compares it
        // with AppConstants.STORAGE_PERMISSION_REQUEST.
        ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, requestCode);
    }

    /** The storage permissions that saving and picking pictures need. */
    public boolean hasPermissions() {
        return hasStoragePermission();
    }

    public void askPermissions(int requestCode) {
        requestStoragePermission(requestCode);
    }
}
