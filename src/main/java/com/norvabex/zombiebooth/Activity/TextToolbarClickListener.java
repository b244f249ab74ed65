/*
 * Handles the text screen's toolbar: save, cancel and the two color-slot buttons. Every click
 * first checks permissions, and a click made without them only asks for them. Save writes the text
 * image and returns its path to the caller, and cancel returns RESULT_CANCELED. The color buttons
 * choose which end of the gradient the next color pick edits.
 */
package com.norvabex.zombiebooth.Activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norvabex.zombiebooth.R;
import com.norvabex.zombiebooth.utils.AppConstants;

import java.io.File;

class TextToolbarClickListener implements View.OnClickListener {
    final TextActivity activity;

    TextToolbarClickListener(TextActivity textActivity) {
        super();
        this.activity = textActivity;
    }

    public void onClick(View view) {
        // Buttons only react once the permission check has passed
        boolean granted = true;
        if (!activity.hasPermissions()) {
            // This click is not acted on, and nothing here replays it after the permission result.
            activity.askPermissions(AppConstants.PERMISSION_REQUEST);
            granted = false;
        }
        if (granted) {
            if (view == activity.saveButton) {
                // outputFile is set to Text_1.png in the app's private files directory before
                // saveTextImage runs, so every save uses that same name. The returned value goes
                // back to the caller under "text_path".
                activity.outputFile = new File(activity.getFilesDir(), "Text_1.png");
                Intent intent = new Intent();
                intent.putExtra("text_path", activity.saveTextImage());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else if (view == activity.cancelButton) {
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
            } else if (view == activity.singleColorButton) {
                // The interstitial is loaded on every tap of either color button, whether or not
                // the mode then changes.
                activity.loadInterstitialAd();
                // The mode only switches while the color checkbox is checked; editingStartColor true
                // means the next color pick sets startColor, false means endColor.
                if (activity.colorCheckBox.isChecked()) {
                    activity.editingStartColor = true;
                    activity.singleColorButton.setImageResource(R.drawable.btn_color1_hover);
                    activity.multiColorButton.setImageResource(R.drawable.btn_color2);
                }
            } else if (view == activity.multiColorButton) {
                activity.loadInterstitialAd();
                if (activity.colorCheckBox.isChecked()) {
                    activity.editingStartColor = false;
                    activity.singleColorButton.setImageResource(R.drawable.btn_color1);
                    activity.multiColorButton.setImageResource(R.drawable.btn_color2_hover);
                }
            }
        }
    }
}
