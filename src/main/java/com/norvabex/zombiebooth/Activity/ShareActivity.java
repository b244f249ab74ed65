/*
 * Shows a finished image from a file path and offers share, save, set-as and home actions, each
 * through a separate listener object that receives this activity. onCreate requires an "image_uri"
 * extra. It then fetches the shared ImageLoader, binds the views and loads the file with its
 * cached copies cleared. Finally it requests an AdMob interstitial when a network is available.
 * Progress display, media scanning and a full-screen image dialog are provided as non-private
 * methods. Most steps catch exceptions and pass them to ErrorLogger instead of letting them end
 * the activity.
 */
package com.norvabex.zombiebooth.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.norvabex.zombiebooth.R;
import com.norvabex.zombiebooth.android.message.PermissionDialogHelper;
import com.norvabex.zombiebooth.android.progressview.ProgressView;
import com.norvabex.zombiebooth.utils.ErrorLogger;
import com.norvabex.zombiebooth.utils.Utils;

import java.io.File;

public class ShareActivity extends PermissionActivity {
    ImageLoader imageLoader;
    private ImageView shareImageView;
    private TextView splashLogo;
    ProgressView progressView;
    LinearLayout savePhotoLayout;
    ImageView homeButton;
    private Dialog dialog;

    InterstitialAd interstitialAd;

    String imageUri;

    private String tag = getClass().getSimpleName();

    PermissionDialogHelper toaster = new PermissionDialogHelper();
    /**
     * Set from the "from_main" extra in onCreate; stays false when that key is absent.
     */
    private boolean fromMain = false;




    /**
     * A null bitmap is ignored, leaving whatever the preview already shows.
     */
    void setPreviewBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            shareImageView.setImageBitmap(bitmap);
        }
    }



    private void loadImageFromPath(String path) {
        System.out.println("GirlFriend PhotoEditorfile_path:" + path);
        // Drop any cached copy of this image before loading it again
        MemoryCacheUtils.removeFromCache(path, imageLoader.getMemoryCache());
        // Both the memory and the disk entries are removed, so a file rewritten under the same
        // path is decoded again rather than served from cache.
        DiskCacheUtils.removeFromCache(path, imageLoader.getDiskCache());
        // loadImage works asynchronously, and the decoded result goes to a listener built around
        // this activity, not directly to a view.
        imageLoader.loadImage(path, new ShareImageLoadListener(this));
    }



    /**
     * Every normal path returns early. The final log call is reached only when ErrorLogger.log
     * itself threw inside a catch, and then that second exception is logged.
     */
    void showProgress(boolean show) {
        Exception e;
        if (show) {
            try {
                // The ProgressView is created once and reused by later calls.
                if (progressView == null) {
                    progressView = new ProgressView(getActivity());
                }
                progressView.setColor(Color.parseColor("#D32F2F"));
                progressView.run();
                return;
            } catch (Exception e1) {
                try {
                    ErrorLogger.log(e1);
                    return;
                } catch (Exception e2) {
                    e = e2;
                }
            }
        } else {
            try {
                // Hiding before any show does nothing, because progressView is still null.
                if (progressView != null) {
                    progressView.dismiss();
                }
                return;
            } catch (Exception e1) {
                try {
                    ErrorLogger.log(e1);
                    return;
                } catch (Exception e2) {
                    e = e2;
                }
            }
        }
        ErrorLogger.log(e);
    }

    /**
     * If this throws, imageLoader stays null. The later loads in initViews and
     * showImageDialog run inside their own try blocks.
     */
    private void initImageLoader() {
        try {
            imageLoader = ImageLoader.getInstance();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    private void initViews() {


        shareImageView = (ImageView) findViewById(R.id.shareImageView);
        splashLogo = (TextView) findViewById(R.id.img_splash_logo);
        splashLogo.setTypeface(Utils.loadFont(getActivity()));
        homeButton = (ImageView) findViewById(R.id.imagehome);
        homeButton.setOnClickListener(homeClickListener);
        savePhotoLayout = (LinearLayout) findViewById(R.id.lysavephoto);
        savePhotoLayout.setOnClickListener(savePhotoClickListener);

        ((LinearLayout) findViewById(R.id.lysharefacebook)).setOnClickListener(new ShareFacebookClickListener(this));
        ((LinearLayout) findViewById(R.id.lysharewhatsapp)).setOnClickListener(new ShareWhatsAppClickListener(this));
        ((LinearLayout) findViewById(R.id.lyshareinsta)).setOnClickListener(new ShareInstagramClickListener(this));
        ((LinearLayout) findViewById(R.id.lysharemsg)).setOnClickListener(new ShareGooglePlusClickListener(this));
        ((LinearLayout) findViewById(R.id.lysharetwitter)).setOnClickListener(new ShareTwitterClickListener(this));
        ((LinearLayout) findViewById(R.id.lysharemore)).setOnClickListener(new ShareMoreClickListener(this));
        ((LinearLayout) findViewById(R.id.lysetBackground)).setOnClickListener(new SetAsClickListener(this));


        // The image is loaded only when the path names an existing file; otherwise the preview
        // stays empty. Any exception, such as one from a null path, is logged instead of thrown.
        try {
            File file = new File(this.imageUri);
            if (file.exists()) {
                // The absolute path is turned into a file URI string, which serves as the key both
                // for the cache removal and for loadImage.
                loadImageFromPath("file:///" + file.getAbsolutePath());
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Field initializers run during construction, before onCreate, so both listeners already exist
     * when initViews attaches them.
     */
    View.OnClickListener homeClickListener = new ShareDoneClickListener(this);

    View.OnClickListener savePhotoClickListener = new SavePhotoClickListener(this);

    /**
     * Does nothing until the ad has loaded; it reads the field set by loadAdMobInterstitial, which
     * onCreate calls only when a network is available.
     */
    final void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Any earlier dialog is dismissed and dropped first, so at most one is open. The no-title
     * feature must be requested before setContentView. A null window means nothing is shown.
     */
    public void showImageDialog(Context context, String path) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new Dialog(context);
        Window window = dialog.getWindow();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (window != null) {
            dialog.setContentView(R.layout.dialog_shareimage);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.setCanceledOnTouchOutside(false);
            ImageView imageView = (ImageView) window.findViewById(R.id.dialog_image);
            try {
                // Clearing both the resource and the bitmap leaves the view empty while the
                // asynchronous displayImage call fetches the file.
                imageView.setImageResource(0);
                imageView.setImageBitmap(null);
                System.out.println("GirlFriend PhotoEditorbackground_path:" + path);
                imageLoader.displayImage("file:///" + path, imageView);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
            dialog.show();
        }
    }


    public void scanMediaFile(String path) {
        try {
            File file = new File(path);
            // Only an existing regular file is passed to the media scanner, which adds it to the
            // system media index; directories and missing paths are skipped silently.
            if (file.isFile()) {
                MediaScannerConnection.scanFile(getActivity(), new String[]{file.toString()}, null, new ShareMediaScanListener(this));
            }
        } catch (Exception e) {
            // On failure the progress view is hidden and a load-failure toast is shown, so the
            // screen does not stay busy.
            ErrorLogger.report(e);
            showProgress(false);
            toaster.showToast(getActivity(), getString(R.string.Fail_to_load_image));
        }
    }

    public void loadAdMobInterstitial() {
        // A new interstitial replaces the field on each call, and the listener is attached after
        // loadAd is issued.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice(getString(R.string.test_device_id1))
                .build();

        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new ShareAdListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Progress is hidden for every returned result, whatever the request code or outcome; only
        // request code 108 starts a new ad load.
        showProgress(false);
        if (requestCode == 108) {
            loadAdMobInterstitial();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_share);
        // from_main is read only when the intent, its extras and the key all exist; otherwise
        // fromMain keeps its default of false.
        if (!(getIntent() == null || getIntent().getExtras() == null || !getIntent().getExtras().containsKey("from_main"))) {
            fromMain = getIntent().getExtras().getBoolean("from_main", false);
        }
        // Without an image_uri extra the activity finishes at once and returns, so initViews never
        // runs without a path.
        if (getIntent() == null || getIntent().getExtras() == null || !getIntent().getExtras().containsKey("image_uri")) {
            finish();
            return;
        }
        imageUri = getIntent().getExtras().getString("image_uri");
        // initImageLoader must run before initViews, whose image load reads imageLoader.
        initImageLoader();
        initViews();
        if (Utils.isNetworkAvailable(getActivity())) {
            loadAdMobInterstitial();
            loadAdMobInterstitial();
        }
    }
}
