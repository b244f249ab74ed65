/*
 * Shows the privacy policy page in a WebView with JavaScript enabled and page handling given to
 * PrivacyPolicyWebViewClient. When NativeAdLoader holds a native ad, it also inflates a native ad
 * layout into the container on this screen. This is the same ad object NativeAdActivity shows
 * before this screen.
 */
package com.norvabex.zombiebooth.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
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

public class PrivacyPolicy extends AppCompatActivity {
    private WebView webView;
    Activity activity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_police);
        activity = this;
        webView = (WebView) findViewById(R.id.mWebview);
        webView.getSettings().setJavaScriptEnabled(true); // enable javascript
        webView.setWebViewClient(new PrivacyPolicyWebViewClient(this));
        webView.loadUrl("http://policy-site.example/2017/07/privacy-policy-1.html");

        LinearLayout adsContainer = (LinearLayout) findViewById(R.id.native_ad_container);

        NativeAd nativeAd = NativeAdLoader.getInstance().getNativeAd();
        if (nativeAd != null) {

            // Given a root, inflate attaches the layout and returns adsContainer itself, so the
            // lookups below search the whole container.
            LinearLayout adView = (LinearLayout) getLayoutInflater().inflate(R.layout.native_ad_main, adsContainer);

            ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.native_ad_icon);
            NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);

            MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
            nativeAdMedia.setNativeAd(nativeAd);

            // This lookup searches the whole activity layout, not only adView.
            LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
            AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
            adChoicesContainer.addView(adChoicesView);

            TextView nativeAdTitle = (TextView) adView.findViewById(R.id.title);
            nativeAdTitle.setText(nativeAd.getAdTitle());

            Button nativeAdCallToAction = (Button) adView.findViewById(R.id.cta_button);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdMedia);
            // Here only the media view is registered as clickable, unlike the title and
            // call-to-action in NativeAdActivity.
            nativeAd.registerViewForInteraction(adView, clickableViews);
        }
    }
}
