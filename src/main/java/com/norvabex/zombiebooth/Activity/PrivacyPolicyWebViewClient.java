/*
 * WebViewClient for the PrivacyPolicy screen. It loads every requested URL itself and reports the
 * navigation as handled.
 */
package com.norvabex.zombiebooth.Activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens every link of the policy page in the same WebView instead of a browser.
 */
class PrivacyPolicyWebViewClient extends WebViewClient {
    final PrivacyPolicy activity;

    PrivacyPolicyWebViewClient(PrivacyPolicy activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true skips WebView's default handling, since loadUrl above has already started
        // the load.
        return true;
    }
}
