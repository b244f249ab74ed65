/*
 * Splash screen that shows a brand card while a Facebook native ad loads into a hidden second
 * card; it also starts a separate preload through NativeAdLoader. onCreate posts a delayed task on
 * the handler and wires the skip button and title text to separate listener objects. When the ad
 * has loaded, flipCards blurs the ad background and flips the brand card out and the ad card in.
 * When it has not, flipCards goes straight to the dashboard. Both goToDashboard and back clear the
 * handler's pending tasks before switching screens.
 */
package com.norvabex.zombiebooth.Activity;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.norvabex.zombiebooth.Facbook.ShiningButton;
import com.norvabex.zombiebooth.R;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

public class SplaceActivity extends Activity implements AdListener {

    // FB NativeAd
    private ImageView cardBackground;

    private ImageView adIcon;
    private TextView adTitle;
    private MediaView mediaView;
    private TextView adBody;

    private LinearLayout adChoicesContainer;
    private ShiningButton ctaButton;
    private View brandCard;
    private View nativeAdCard;
    private RelativeLayout mediaContainer;
    private NativeAd nativeAd;
    private Activity activity;
    /**
     * Holds the delayed splash task; removeCallbacksAndMessages(null) on it cancels every pending
     * task.
     */
    private final Handler handler = new Handler();
    /**
     * Grey of (40, 40, 40) at alpha 60 of 255, about 24% opacity; used both as the blur tint and
     * as the fallback card background.
     */
    private static final int shadowColor = Color.argb(60, 40, 40, 40);


    final void flipCards() {
        // Falls back to the dashboard when the ad object is missing or has not finished loading.
        if (nativeAd == null || !nativeAd.isAdLoaded()) {
            goToDashboard();
        } else {
            // Blurry captures the current content of cardBackground, blurs it with radius 25 after
            // downsampling by 10, tints it with shadowColor and writes the result back into the
            // same view.
            Blurry.with(this)
                    .radius(25)
                    .sampling(10)
                    .color(shadowColor)
                    .capture(cardBackground)
                    .into(cardBackground);

            AnimatorSet brandCardFlip = (AnimatorSet) AnimatorInflater.loadAnimator(SplaceActivity.this, R.animator.card_flip_left_out);
            brandCardFlip.setTarget(brandCard);
            AnimatorSet adCardFlip = (AnimatorSet) AnimatorInflater.loadAnimator(SplaceActivity.this, R.animator.card_flip_left_in);
            adCardFlip.setTarget(nativeAdCard);

            // Both animators start together, so the brand card leaves while the ad card enters.
            brandCardFlip.start();
            adCardFlip.start();
        }
    }

    /**
     * Starting Dashboard after finish() still works. The slide transition applies to this switch.
     * The pending splash timer is dropped, so the dashboard opens only once.
     */
    final void goToDashboard() {
        handler.removeCallbacksAndMessages(null);
        finish();
        startActivity(new Intent(activity, Dashboard.class));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Runs once the native ad request succeeds. It copies the title, body and call-to-action
        // text into the ad card, which onCreate made fully transparent.
        adTitle.setText(nativeAd.getAdTitle());
        adBody.setText(nativeAd.getAdBody());
        ctaButton.setText(nativeAd.getAdCallToAction());

        NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), adIcon);
        mediaView.setNativeAd(nativeAd);
        // The MediaView built in onCreate is attached here, once there is an ad to show.
        mediaContainer.addView(mediaView);

        NativeAd.Image nativeAdImage = nativeAd.getAdCoverImage();
        // Without a cover image the background is filled with shadowColor, so the blur in
        // flipCards still has content to capture.
        if (nativeAdImage == null) {
            cardBackground.setBackgroundColor(shadowColor);
        } else {
            NativeAd.downloadAndDisplayImage(nativeAdImage, cardBackground);
        }

        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
        adChoicesContainer.addView(adChoicesView);

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(mediaContainer);
        clickableViews.add(ctaButton);

        // Registers the whole card with the ad SDK while only the media area and the
        // call-to-action button respond to clicks.
        nativeAd.registerViewForInteraction(nativeAdCard, clickableViews);
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onBackPressed() {
        // Does the same as goToDashboard without calling super, so the explicit finish and slide
        // transition replace the default back behavior.
        handler.removeCallbacksAndMessages(null);
        finish();
        startActivity(new Intent(activity, Dashboard.class));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splace);
        activity = this;

        // Created before the ad request so onAdLoaded can attach it to the media container.
        mediaView = new MediaView(this);
        brandCard = findViewById(R.id.brand_card);
        nativeAdCard = findViewById(R.id.native_ad_card);
        // The ad card starts fully transparent, so only the brand card shows at first.
        nativeAdCard.setAlpha(0f);

        adIcon = (ImageView) findViewById(R.id.native_ad_icon);
        adTitle = (TextView) findViewById(R.id.native_ad_title);
        mediaContainer = (RelativeLayout) findViewById(R.id.native_ad_media);
        adBody = (TextView) findViewById(R.id.native_ad_body);
        adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
        ctaButton = (ShiningButton) findViewById(R.id.native_ad_shining_cta);
        cardBackground = (ImageView) findViewById(R.id.native_ad_card_background);

        // Create the native ad for the configured placement ID.
        nativeAd = new NativeAd(this, getString(R.string.fb_native_placement_id));

        // Set a listener to get notified on changes or when the native ad is fetched.
        nativeAd.setAdListener(this);

        // Initiate a request to load an ad.
        nativeAd.loadAd();

        // Preload the native ad that NativeAdActivity and PrivacyPolicy show.
        NativeAdLoader.getInstance().loadNativeAd(this);

        // Scheduled after 3 seconds.
        handler.postDelayed(new SplashStartRunnable(this), 3000);

        // Skip Ad!
        Button skipAd = (Button) findViewById(R.id.skip_ad);
        skipAd.setOnClickListener(new SplashButtonClickListener(this));

        TextView textView = (TextView) findViewById(R.id.tvSplaceName);
        // Adding click listener
        textView.setOnClickListener(new SplashNameClickListener(this));

        // Loads fonts/font1.ttf from the app's assets; createFromAsset throws if that asset is
        // missing.
        Typeface myTypeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/" + "font1.ttf");
        textView.setTypeface(myTypeface);
    }
}
