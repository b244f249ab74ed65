/*
 * Shows a cached native ad before the privacy policy screen. onCreate takes the ad from the
 * NativeAdLoader singleton. With no ad it goes straight to PrivacyPolicy and finishes. Otherwise
 * it fills the ad views, registers the title and call-to-action as clickable, and starts a
 * countdown timer that drives the skip button. openPrivacyPolicy launches PrivacyPolicy with a
 * shared-element transition built from those ad views, so it depends on the ad branch having run.
 * onDestroy cancels the timer.
 */
package com.norvabex.zombiebooth.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.norvabex.zombiebooth.R;

import java.util.ArrayList;
import java.util.List;

public class NativeAdActivity extends AppCompatActivity {
    /**
     * Stays null when no ad was available, which is why onDestroy checks it.
     */
    CountDownTimer skipTimer;
    private LinearLayout adChoicesContainer;
    private ImageView iconView;
    private MediaView mediaView;
    private TextView titleView;
    private TextView bodyView;
    private Button ctaButton;
    private LinearLayout adContainer;

    final void openPrivacyPolicy() {
        Intent privacyPolicy = new Intent(NativeAdActivity.this, PrivacyPolicy.class);
        // Each Pair ties a view to a transition name from resources. Only views whose names match
        // in the started activity take part in the animation.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(NativeAdActivity.this,
                Pair.create(mediaView, getString(R.string.shared_native_media_view)),
                Pair.create(titleView, getString(R.string.shared_native_title)),
                Pair.create(adChoicesContainer, getString(R.string.shared_native_ad_choice)),
                Pair.create(iconView, getString(R.string.shared_native_icon)),
                Pair.create(ctaButton, getString(R.string.shared_native_cta)));

        startActivity(privacyPolicy, options.toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NativeAd nativeAd = NativeAdLoader.getInstance().getNativeAd();
        if (nativeAd == null) {
            // This branch sets no layout, so this activity finishes and back leaves the policy.
            startActivity(new Intent(this, PrivacyPolicy.class));
            // Applies a slide animation to the switch to the policy screen.
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            finish();
        } else {
            setContentView(R.layout.activity_native_ad);
            adContainer = (LinearLayout) findViewById(R.id.native_ad_unit);
            iconView = (ImageView) adContainer.findViewById(R.id.native_ad_icon);
            titleView = (TextView) adContainer.findViewById(R.id.native_ad_title);
            mediaView = (MediaView) adContainer.findViewById(R.id.native_ad_media);
            bodyView = (TextView) adContainer.findViewById(R.id.native_ad_body);
            ctaButton = (Button) adContainer.findViewById(R.id.native_ad_call_to_action);

            titleView.setText(nativeAd.getAdTitle());
            bodyView.setText(nativeAd.getAdBody());
            ctaButton.setText(nativeAd.getAdCallToAction());

            NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), iconView);
            mediaView.setNativeAd(nativeAd);

            adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
            AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
            adChoicesContainer.addView(adChoicesView);

            List<View> clickableViews = new ArrayList<View>();
            clickableViews.add(titleView);
            clickableViews.add(ctaButton);
            // Only the title and call-to-action count as ad clicks; the rest of the container does
            // not.
            nativeAd.registerViewForInteraction(adContainer, clickableViews);

            final Button btnAdSkip = (Button) findViewById(R.id.skip_ad);

            btnAdSkip.setOnClickListener(new SkipClickListener(this));

            // The timer runs 5000 ms with 1000 ms ticks, about five ticks, and receives the skip
            // button.
            skipTimer = new SkipCountdownTimer(this,5000L, 1000L,btnAdSkip);

            skipTimer.start();
        }
    }

    @Override
    protected void onDestroy() {
        if (skipTimer != null) {
            skipTimer.cancel();
        }
        super.onDestroy();
    }
}
