/*
 * Runs the home screen's path from a button to the editor. A gallery or camera tap first passes
 * the permission checks. A refusal leads to a dialog that can open the app's settings, and a grant
 * starts the pick or capture activity. onActivityResult turns either result into a file path and
 * starts ZombiePhotoEditor with it under "image_uri". Alongside this, onCreate counts app opens,
 * posts the rate-us check, delays the interstitial loads by three seconds and queues the more-apps
 * request, and the helper listener classes reach back through the activity field and the
 * package-private methods.
 */
package com.norvabex.zombiebooth.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.norvabex.zombiebooth.R;
import com.norvabex.zombiebooth.utils.AppConstants;
import com.norvabex.zombiebooth.utils.FilePathHelper;
import com.norvabex.zombiebooth.utils.MoreAppsItem;
import com.norvabex.zombiebooth.utils.Utils;

import java.io.File;
import java.util.ArrayList;

/**
 * Home screen: picks a photo from the gallery or the camera for the editor, opens the album, more
 * apps, ideas and privacy screens, shows the more-apps slider, the rate-us prompt and the exit
 * dialog.
 */
public class Dashboard extends PermissionActivity implements View.OnClickListener {
    /**
     * Matched in onActivityResult to choose between reading the picked content URI and reading
     * cameraFile.
     */
    static final int REQUEST_PICK = 292;
    static final int REQUEST_CAMERA = 293;
    /**
     * onRequestPermissionsResult tells camera from storage by request code alone, so this must
     * differ from AppConstants.STORAGE_PERMISSION_REQUEST.
     */
    static final int CAMERA_PERMISSION_REQUEST = 100;

    /**
     * Set to this in onCreate. Helper listeners such as AppSettingsClickListener read it to get
     * the activity.
     */
    Activity activity;
    /**
     * Drawn by setupSlider, which only reads it. Nothing in this class adds entries.
     */
    final ArrayList<MoreAppsItem> images = new ArrayList<MoreAppsItem>();
    InterstitialAd interstitialAd;
    /**
     * Created only in loadInterstitial, so it stays null until the delayed task has run. onDestroy
     * checks for that.
     */
    private com.facebook.ads.InterstitialAd fbInterstitial;
    private LinearLayout slider;
    /**
     * File for the capture in progress. It stays null until openCamera runs, and onActivityResult
     * reads its path when REQUEST_CAMERA comes back.
     */
    private File cameraFile;
    /**
     * Kept in a field so onDestroy can stop it.
     */
    private RequestQueue moreAppsQueue;

    /** Loads the interstitials once the dashboard has been shown for a moment. */
    final Runnable interstitialTask = new Runnable() {
        public void run() {
            loadInterstitial();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        activity = this;
        slider = (LinearLayout) findViewById(R.id.slider);
        int[] buttons = {R.id.btnGallery, R.id.btnCamera, R.id.btnAlbum, R.id.btnMoreApps, R.id.btnIdeas, R.id.btnPrivacy};
        for (int id : buttons) {
            findViewById(id).setOnClickListener(this);
        }

        // Open counter. A stored -1 is left untouched, so counting stops once the value is -1.
        // Otherwise 0 becomes 1, 1 becomes 2, and so on.
        int openCount = Utils.getIntPref(activity, "app_open_count", 0);
        if (openCount != -1) {
            Utils.saveIntPref(activity, "app_open_count", openCount + 1);
        }
        handler.post(new RateUsCheckTask(this));
        handler.postDelayed(interstitialTask, 3000);
        Utils.scheduleNotification(true, activity);

        moreAppsQueue = Volley.newRequestQueue(activity);
        // Volley runs the request off the main thread. Its listeners get this activity so they can
        // update the screen when the reply arrives.
        moreAppsQueue.add(new MoreAppsRequest(this, Request.Method.POST,
                "http://moreapps.example/app1.com/cheack.php",
                new MoreAppsResponseListener(this), new MoreAppsErrorListener(this)));
    }

    /**
     * Each call builds fresh AdMob and Facebook interstitials, replacing any earlier objects. The
     * AdMob request lists test_device_id1 as a test device, so that device receives test ads.
     */
    final void loadInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
        interstitialAd.setAdListener(new DashboardAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().addTestDevice(getString(R.string.test_device_id1)).build());
        fbInterstitial = new com.facebook.ads.InterstitialAd(this, getString(R.string.fb_intertial_id));
        fbInterstitial.setAdListener(new DashboardFacebookAdListener(this));
        fbInterstitial.loadAd();
    }

    final void showInterstitial() {
        // isLoaded stops a show before the load completes. If the ad is not ready, the call does
        // nothing and does not retry.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /** Rebuilds the slider from images: each app's picture above its name. */
    final void setupSlider() {
        slider.removeAllViews();
        // The 64 dp cell size is converted to pixels. At density 2.0 this gives 128 px images with
        // 16 px of padding on each side.
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        for (MoreAppsItem item : images) {
            LinearLayout cell = new LinearLayout(activity);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setPadding(size / 8, 0, size / 8, 0);
            ImageView image = new ImageView(activity);
            cell.addView(image, new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(activity);
            name.setText(item.getName());
            cell.addView(name, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            slider.addView(cell);
            // Glide loads each picture asynchronously after its cell is added, so names can appear
            // before images.
            Glide.with(activity).load(item.getImage()).into(image);
        }
    }

    final void showRateDialog() {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.dashboard_rate_title)
                .setMessage(R.string.dashboard_rate_msg)
                .setPositiveButton(R.string.dashboard_rate, new RateUsDialogClickListener(this))
                .setNegativeButton(R.string.dashboard_later, new DismissDialogListener(this))
                .setOnDismissListener(new DashboardDismissListener(this))
                .setOnCancelListener(new DashboardCancelListener(this))
                .create();
        dialog.show();
    }

    /**
     * Static so dialog listeners can call it with any activity. It opens the system details page
     * for this package, and the result returns under AppConstants.REQUEST_APP_SETTINGS.
     */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, AppConstants.REQUEST_APP_SETTINGS);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnGallery:
                // The gallery needs both storage permissions checked by PermissionActivity. A
                // refusal is handled later in onRequestPermissionsResult.
                if (hasPermissions()) {
                    openGallery();
                } else {
                    askPermissions(AppConstants.STORAGE_PERMISSION_REQUEST);
                }
                break;
            case R.id.btnCamera:
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                    new AlertDialog.Builder(activity).setMessage(R.string.dashboard_camera_permission)
                            .setPositiveButton(R.string.btn_ok, new CameraPermissionClickListener(this)).show();
                } else {
                    // First request, or the user asked not to be asked again. The answer arrives
                    // in onRequestPermissionsResult under CAMERA_PERMISSION_REQUEST.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
                }
                break;
            case R.id.btnAlbum:
                startActivity(new Intent(activity, MyGallaryActivity.class));
                break;
            case R.id.btnMoreApps:
                startActivity(new Intent(activity, MoreApps.class));
                break;
            case R.id.btnIdeas:
                startActivity(new Intent(activity, IdeasActivity.class));
                break;
            case R.id.btnPrivacy:
                handler.post(new OpenNativeAdRunnable(this));
                break;
        }
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK);
    }

    private void openCamera() {
        // mkdirs returns false when the folder already exists, and that result is ignored.
        File dir = new File(getFilesDir(), "camera");
        dir.mkdirs();
        // The millisecond timestamp in the name gives each capture its own file.
        cameraFile = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // getUriForFile needs a FileProvider declared with the authority packageName +
        // ".fileprovider" whose paths cover this folder. Otherwise it throws
        // IllegalArgumentException.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, getPackageName() + ".fileprovider", cameraFile));
        // The grant flags let the camera app write the photo through the content URI into this
        // app-private folder.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes other than these two get only the superclass handling above.
        if (requestCode != CAMERA_PERMISSION_REQUEST && requestCode != AppConstants.STORAGE_PERMISSION_REQUEST) {
            return;
        }
        // One refused permission is enough to stop. For example, storage results {GRANTED, DENIED}
        // show the settings dialog and neither picker opens.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                new AlertDialog.Builder(activity)
                        .setMessage(String.format(getString(R.string.allow_permission), getString(R.string.app_name)))
                        .setPositiveButton(R.string.btn_allow, new AppSettingsClickListener(this))
                        .setNegativeButton(R.string.btn_deny, new DismissClickListener(this)).show();
                return;
            }
        }
        // An empty result array, as when the request is interrupted, skips the loop above and ends
        // here with no dialog.
        if (grantResults.length == 0) {
            return;
        }
        // Any code that reaches this point is either camera or storage, so the else branch means
        // storage and opens the gallery.
        if (requestCode == CAMERA_PERMISSION_REQUEST) {
            openCamera();
        } else {
            openGallery();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture ends here and nothing opens.
        if (resultCode != RESULT_OK) {
            return;
        }
        String path = null;
        if (requestCode == REQUEST_PICK && data != null && data.getData() != null) {
            // FilePathHelper turns the content URI into a file path. A null or empty result is
            // caught by the check below.
            path = FilePathHelper.getPath(activity, data.getData());
        } else if (requestCode == REQUEST_CAMERA && cameraFile != null) {
            path = cameraFile.getAbsolutePath();
        }
        if (path == null || path.length() == 0) {
            return;
        }
        Intent intent = new Intent(activity, ZombiePhotoEditor.class);
        // The editor receives a plain file path, even though the key reads "image_uri".
        intent.putExtra("image_uri", path);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.dashboard_exit_msg)
                .setPositiveButton(R.string.dashboard_exit, new ExitDialogClickListener(this))
                .setNegativeButton(R.string.btn_cancel, new DismissClickListener(this))
                .show();
    }

    @Override
    protected void onDestroy() {
        runOnUiThread(new RemoveCallbacksRunnable(this));
        // Stopping the queue halts its dispatcher threads, so no further more-apps work runs after
        // the screen is gone.
        moreAppsQueue.stop();
        // fbInterstitial is null when the screen closes before the three-second task has run.
        if (fbInterstitial != null) {
            fbInterstitial.destroy();
        }
        super.onDestroy();
    }
}
