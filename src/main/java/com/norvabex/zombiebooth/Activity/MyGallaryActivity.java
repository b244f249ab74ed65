/*
 * Shows the user's saved images in a grid and opens a full-screen dialog for each image with share
 * and delete actions. onCreate sets up the toolbar and a banner ad, fetches the shared ImageLoader
 * and builds the grid. Building the grid triggers refreshGallery, which shows a spinner and posts
 * a GalleryLoader to handler. Grid taps go to GalleryItemClickListener, and the share and delete
 * listeners receive the image path. An interstitial is loaded when a result arrives for request
 * code 108, and showInterstitial displays it only once it has loaded.
 */
package com.norvabex.zombiebooth.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norvabex.zombiebooth.R;
import com.norvabex.zombiebooth.adapter2.AlbumAdapter;
import com.norvabex.zombiebooth.android.message.PermissionDialogHelper;
import com.norvabex.zombiebooth.android.progressview.ProgressView;
import com.norvabex.zombiebooth.utils.ErrorLogger;

import java.util.ArrayList;

public class MyGallaryActivity extends PermissionActivity {



    Dialog imageDialog;
    Activity hostActivity;
    ImageLoader imageLoader;

    ProgressView progressView;

    private GridView gridView;
    AlbumAdapter galleryAdapter;
    private String tag = this.getClass().getSimpleName();
    ArrayList items = new ArrayList();
     InterstitialAd interstitialAd;
    private com.facebook.ads.AdView bannerAd;
     AdapterView.OnItemClickListener itemClickListener = new GalleryItemClickListener(this);
    private PermissionDialogHelper viewState = new PermissionDialogHelper();

    /**
     * Creates the ProgressView lazily and reuses it afterwards; hiding before any show does
     * nothing. The nested catch covers a failure of the logging call itself.
     */
    void showProgress(boolean show) {
        try {
            if (show) {
                if (progressView == null)
                    progressView = new ProgressView(getActivity());
                int color = Color.parseColor("#D32F2F");
                progressView.setColor(color);
                progressView.run();
            } else {
                if (progressView != null)
                    progressView.dismiss();
            }
        } catch (Exception e) {
            try {
                ErrorLogger.logErrorWithTag(getActivity(), tag, e);
            } catch (Exception e2) {
                ErrorLogger.logErrorWithTag(getActivity(), tag, e2);
            }
        }
    }

    /**
     * Only fetches the singleton; MyApplication configures it at process start.
     */
    private void initImageLoader() {
        try {
            imageLoader = ImageLoader.getInstance();
        } catch (Exception e) {
           ErrorLogger.printError(e);
        }
    }

    /**
     * Must run after initImageLoader, because the adapter receives imageLoader.
     */
    private void setupGrid() {
        gridView = (GridView) findViewById(R.id.gridview);
        galleryAdapter = new AlbumAdapter(getActivity(), imageLoader);
        gridView.setAdapter(galleryAdapter);
        gridView.setOnItemClickListener(itemClickListener);
        refreshGallery();
    }

    /**
     * Does nothing if the ad has not finished loading.
     */
    final void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Any open dialog is dismissed first, so at most one image dialog is shown.
     */
    public void showImageDialog(Context context, String path) {
        if (imageDialog != null) {
            imageDialog.dismiss();
            imageDialog = null;
        }
        imageDialog = new Dialog(context);
        Window window = imageDialog.getWindow();
        // Window features must be requested before content is set, so this precedes
        // setContentView.
        imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (window != null) {
            imageDialog.setContentView(R.layout.dialog_saveimage);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            imageDialog.setCanceledOnTouchOutside(false);
            ImageView iv = (ImageView) window.findViewById(R.id.dialog_image);
            try {
                iv.setImageResource(0);
                iv.setImageBitmap(null);
                System.out.println("GirlFriend PhotoEditorbackground_path:" + path);
                // The path is turned into a file URI, and ImageLoader loads it into iv
                // asynchronously.
                imageLoader.displayImage("file:///" + path, iv);
            } catch (Exception e) {
               ErrorLogger.printError(e);
            }
            LinearLayout share = (LinearLayout) window.findViewById(R.id.lyshare);
            LinearLayout delete = (LinearLayout) window.findViewById(R.id.lydelete);
            // Ripple drawables exist only from API 21, so older devices keep the layout's
            // backgrounds.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                share.setBackgroundResource(R.drawable.ripple_bg);
                delete.setBackgroundResource(R.drawable.ripple_bg);
            }
            share.setOnClickListener(new ShareClickListener(this,path));
            delete.setOnClickListener(new DeleteClickListener(this,path));

            imageDialog.show();
        }
    }

    public void loadInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice(getString(R.string.test_device_id1))
                .build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new GalleryAdListener(this));
    }

    public void refreshGallery() {
        showProgress(true);
        handler.post(new GalleryLoader(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        showProgress(false);
        // Any result hides the spinner first. Code 666 with RESULT_OK also closes the gallery.
        // Code 108 loads an interstitial whatever the result code.
        if (requestCode == 666) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        } else if (requestCode == 108) {
            loadInterstitial();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving with back reports RESULT_CANCELED to the caller.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        hostActivity = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("");
        TextView title = (TextView) toolbar.findViewById(R.id.txtTitle);
        title.setText("My Album");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new GalleryBackClickListener(this));


        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        initImageLoader();
        setupGrid();
    }

    @Override
    protected void onDestroy() {
        if (bannerAd != null)
            bannerAd.destroy();
        super.onDestroy();
    }
}
