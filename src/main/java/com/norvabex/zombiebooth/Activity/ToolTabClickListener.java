/*
 * Drives the color and pattern tabs and their done controls. Each tab clears edit state, passes
 * its panel to hideAllViews, loads its list once, then toggles that panel. Each done control hides
 * its panel only when it is visible. The loaded flags live on the editor and are set here.
 */
package com.norvabex.zombiebooth.Activity;

import android.view.View;

import com.norvabex.zombiebooth.utils.ErrorLogger;

class ToolTabClickListener implements View.OnClickListener {
    final ZombiePhotoEditor editor;

    ToolTabClickListener(ZombiePhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        if (view == this.editor.colorTab) {
            // The ad request and state clearing happen on every tap, including a tap that hides
            // the panel.
            this.editor.loadInterstitialAd();
            this.editor.clearEditState();
            this.editor.hideAllViews(this.editor.colorListView);
            try {
                // The flag is set only after loadColorsAsync returns normally, so a start that
                // throws is retried on the next tap.
                if (!this.editor.colorsLoaded) {
                    this.editor.loadColorsAsync();
                    this.editor.colorsLoaded = true;
                }
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
            // colorTab toggles colorListView, while patternTab toggles backListView.
            if (this.editor.colorListView.getVisibility() == View.VISIBLE) {
                this.editor.hideView(this.editor.colorListView);
            } else {
                this.editor.showView(this.editor.colorListView);
            }
        } else if (view == this.editor.patternTab) {
            // Same sequence as colorTab, with loadBackgroundsAsync and patternsLoaded in place of
            // loadColorsAsync and colorsLoaded.
            this.editor.loadInterstitialAd();
            this.editor.clearEditState();
            this.editor.hideAllViews(this.editor.backListView);
            try {
                if (!this.editor.patternsLoaded) {
                    this.editor.loadBackgroundsAsync();
                    this.editor.patternsLoaded = true;
                }
            } catch (Exception e) {
                // A failed start is only logged; the toggle below still runs and the flag stays
                // false for a retry.
                ErrorLogger.logException(e);
            }
            // hideAllViews was given backListView, so this test sees its visibility after that
            // call.
            if (this.editor.backListView.getVisibility() == View.VISIBLE) {
                this.editor.hideView(this.editor.backListView);
            } else {
                this.editor.showView(this.editor.backListView);
            }
        } else if (view == this.editor.patternDoneLayout) {
            // patternDoneLayout closes backListView, the panel that patternTab opens.
            if (this.editor.backListView.getVisibility() == View.VISIBLE) {
                this.editor.hideView(this.editor.backListView);
            }
        } else if (view == this.editor.colorDoneLayout && this.editor.colorListView.getVisibility() == View.VISIBLE) {
            this.editor.hideView(this.editor.colorListView);
        }
    }
}
