package com.norvabex.zombiebooth.Activity;

import android.view.View;

import com.norvabex.zombiebooth.utils.ErrorLogger;

/**
 * Pattern and colour tabs toggle their panels. Each load starts at most once, after a call that
 * does not throw.
 */
class ToolTabClickListener implements View.OnClickListener {
    final ZombiePhotoEditor editor;

    ToolTabClickListener(ZombiePhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        if (view == this.editor.patternTab) {
            this.editor.showInterstitialAd2();
            this.editor.clearEditState();
            this.editor.hideAllViews(this.editor.colorListView);
            try {
                // The flag is set only after loadPatternsAsync returns normally, so a start that
                // throws is retried on the next tap.
                if (!this.editor.backgroundSet) {
                    this.editor.loadPatternsAsync();
                    this.editor.backgroundSet = true;
                }
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
            // patternTab toggles colorListView, while colorTab toggles backListView.
            if (this.editor.colorListView.getVisibility() == View.VISIBLE) {
                this.editor.hideView(this.editor.colorListView);
            } else {
                this.editor.showView(this.editor.colorListView);
            }
        } else if (view == this.editor.colorTab) {
            this.editor.showInterstitialAd2();
            this.editor.clearEditState();
            this.editor.hideAllViews(this.editor.backListView);
            try {
                // The flag is set only after loadBackgroundsAsync returns normally, so a start
                // that throws is retried on the next tap.
                if (!this.editor.backgroundLoading) {
                    this.editor.loadBackgroundsAsync();
                    this.editor.backgroundLoading = true;
                }
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
            if (this.editor.backListView.getVisibility() == View.VISIBLE) {
                this.editor.hideView(this.editor.backListView);
            } else {
                this.editor.showView(this.editor.backListView);
            }
        } else if (view == this.editor.patternDoneLayout) {
            // patternDoneLayout closes backListView, the panel that colorTab opens.
            if (this.editor.backListView.getVisibility() == View.VISIBLE) {
                this.editor.hideView(this.editor.backListView);
            }
        } else if (view == this.editor.colorDoneLayout && this.editor.colorListView.getVisibility() == View.VISIBLE) {
            this.editor.hideView(this.editor.colorListView);
        }
    }
}
