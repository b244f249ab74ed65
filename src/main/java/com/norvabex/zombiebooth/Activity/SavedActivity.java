/*
 * Shows a saved image, passed as a URI string in the launching intent, and offers ways to share
 * it, set it as wallpaper or go back home. onCreate reads the URI first. initViews then binds the
 * views, shows the image with Glide and decodes it into a bitmap. loadNativeAd shows an ad banner
 * only when a network is present. A single onClick handles every share and navigation view by id,
 * and the share actions also start interstitial ad loads whose listeners are separate classes.
 * onDestroy releases the Facebook interstitial before the activity goes away.
 */
package com.norvabex.zombiebooth.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.norvabex.zombiebooth.R;

import java.io.IOException;

public class SavedActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * URI string from the "URI" extra. It is set in onCreate before initViews, which uses it for
     * the Glide load and the bitmap decode; onClick also puts it in every share intent as the
     * stream.
     */
    private String imageUri;
    private LinearLayout nativeAdContainer;
    LinearLayout whatsappLayout;
    LinearLayout facebookLayout;
    LinearLayout instagramLayout;
    LinearLayout moreLayout;

    private ImageView shareImageView;
    private ImageView backButton;
    private ImageView homeIcon;
    private ImageView whatsappIcon;
    private ImageView instagramIcon;
    private ImageView facebookIcon;
    private ImageView shareMoreIcon;
    /**
     * Decoded full image; stays null if the decode in initViews throws IOException.
     */
    Bitmap bitmap;
    /**
     * Same object as this, assigned in onCreate; loadFacebookInterstitial reads resources through
     * it, so that method must run after onCreate.
     */
    Activity activity;

    InterstitialAd adMobInterstitial;
    /**
     * Holds only the latest instance: each loadFacebookInterstitial call replaces it, and
     * onDestroy destroys the one held at that time.
     */
    private com.facebook.ads.InterstitialAd fbInterstitial;



    /**
     * The container is shown and a request sent only when isNetworkAvailable is true; offline the
     * container is GONE, so it takes no space in the layout.
     */
    private void loadNativeAd() {
        nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        if (isNetworkAvailable()) {
            nativeAdContainer.setVisibility(View.VISIBLE);
            NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            nativeAdContainer.setVisibility(View.GONE);
        }
    }

    private void initViews() {


        whatsappLayout = (LinearLayout) findViewById(R.id.llWhatsapp);
        facebookLayout = (LinearLayout) findViewById(R.id.llFacbook);
        instagramLayout = (LinearLayout) findViewById(R.id.llInstagram);
        moreLayout = (LinearLayout) findViewById(R.id.llMore);

        whatsappLayout.setOnClickListener(this);
        facebookLayout.setOnClickListener(this);
        instagramLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);

        backButton = (ImageView) findViewById(R.id.ic_back);
        backButton.setImageResource(R.drawable.ic_arrow_back_black_24dp);
        backButton.setOnClickListener(this);

        shareImageView = (ImageView) findViewById(R.id.shareimageview);
        // Glide loads imageUri asynchronously, so the preview fills in after initViews has
        // returned.
        Glide.with(this)
                .load(imageUri)
                .into(shareImageView);

        homeIcon = (ImageView) findViewById(R.id.home);
        homeIcon.setImageResource(R.drawable.ic_home_black_24dp);
        homeIcon.setOnClickListener(this);
        whatsappIcon = (ImageView) findViewById(R.id.iv_whatsapp);
        whatsappIcon.setImageResource(R.drawable.whatsapp);
        whatsappIcon.setOnClickListener(this);
        instagramIcon = (ImageView) findViewById(R.id.iv_instagram);

        instagramIcon.setOnClickListener(this);
        facebookIcon = (ImageView) findViewById(R.id.iv_facebook);
        facebookIcon.setOnClickListener(this);
        facebookIcon.setImageResource(R.drawable.facebook1);

        shareMoreIcon = (ImageView) findViewById(R.id.iv_Share_More);
        shareMoreIcon.setOnClickListener(this);

        // Decodes on the calling thread through the content resolver; an IOException is only
        // printed, leaving bitmap null.
        try {
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(imageUri));
        } catch (IOException e) {
            e.printStackTrace();
        }

        instagramIcon.setImageResource(R.drawable.instagram1);
        shareMoreIcon.setImageResource(R.drawable.ic_share_black_24dp);

        ImageView imgSetWallpaper = (ImageView) findViewById(R.id.imgSetWallpaper);
        imgSetWallpaper.setImageResource(R.drawable.ic_wallpaper_black_24dp);
        imgSetWallpaper.setOnClickListener(new WallpaperSetListener(this));
    }

    /**
     * Does nothing until the ad has finished loading; it reads the field created by
     * loadAdMobInterstitial, so that method must have run first.
     */
    final void showAdMobInterstitial() {
        if (adMobInterstitial.isLoaded()) {
            adMobInterstitial.show();
        }
    }

    private void loadFacebookInterstitial() {
        // The placement id comes from string resources, read through the activity field that
        // onCreate assigns.
        fbInterstitial = new com.facebook.ads.InterstitialAd(this, activity.getResources().getString(R.string.fb_intertial_id));
        fbInterstitial.setAdListener(new SavedNativeAdListener(this));
        fbInterstitial.loadAd();
    }

    /**
     * True only when the system reports an active network that is connected or connecting; with no
     * active network getActiveNetworkInfo returns null and the result is false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Builds a fresh interstitial on each call, replacing whatever instance the field held before.
     */
    public void loadAdMobInterstitial() {
        adMobInterstitial = new InterstitialAd(this);
        adMobInterstitial.setAdUnitId(getString(R.string.admob_interstitial));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice(getString(R.string.test_device_id1))
                .build();

        adMobInterstitial.loadAd(adRequest);

        // The listener is attached right after loadAd is issued and receives the callbacks for
        // this instance.
        adMobInterstitial.setAdListener(new SavedAdListener(this));
    }


    @Override
    public void onClick(View view) {

        // The share intent is built before the switch on every click, including back and home,
        // where it is not sent; the app-specific cases only add a target package.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // Extra text is the app name followed by a store link built from this app's package name;
        // the stream is the saved image's URI.
        intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name)
                + " Created By : https://play.google.com/store/apps/details?id=" + getPackageName());
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri));

        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.home:
                loadAdMobInterstitial();

                Intent mainActivity = new Intent(this, Dashboard.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the current task
                // before Dashboard starts, so back from Dashboard cannot return here.
                mainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mainActivity.putExtra("ToHome", true);
                startActivity(mainActivity);
                finish();
                break;

            case R.id.llWhatsapp:
            case R.id.iv_whatsapp:
                loadAdMobInterstitial();
                try {
                    // setPackage limits the send to that one app. If the app is not installed,
                    // startActivity throws ActivityNotFoundException, and the catch turns that
                    // into a short toast.
                    intent.setPackage("com.whatsapp");
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.llFacbook:
            case R.id.iv_facebook:
                loadFacebookInterstitial();
                loadAdMobInterstitial();
                try {
                    intent.setPackage("com.facebook.katana");
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.llInstagram:
            case R.id.iv_instagram:
                loadAdMobInterstitial();
                try {
                    intent.setPackage("com.instagram.android");
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.llMore:
            case R.id.iv_Share_More:
                loadFacebookInterstitial();
                // Rebuilds the intent without a package and wraps it in a chooser, so the user can
                // pick any app that accepts an image.
                intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.app_name)
                        + " Create By : https://play.google.com/store/apps/details?id=" + getPackageName());
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri));
                startActivity(Intent.createChooser(intent, "Share Image using"));

                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved);

        // The launching intent must carry extras with a "URI" string; it is read before initViews
        // because that method uses imageUri straight away.
        imageUri = getIntent().getExtras().getString("URI");
        activity = this;
        initViews();
        loadNativeAd();
    }

    @Override
    protected void onDestroy() {
        // Null when no Facebook interstitial was requested on this screen; the current instance is
        // released before super tears the activity down.
        if (fbInterstitial != null) {
            fbInterstitial.destroy();
        }
        super.onDestroy();
    }
}
