/*
 * Switches the text color between gradient and single-color modes each time the color checkbox is
 * clicked.
 */
package com.norvabex.zombiebooth.Activity;

import android.view.View;
import android.widget.CheckBox;

import com.norvabex.zombiebooth.R;

class TextColorCheckListener implements View.OnClickListener {
    final TextActivity activity;

    TextColorCheckListener(TextActivity textActivity) {
        super();
        this.activity = textActivity;
    }

    public void onClick(View view) {
        CheckBox checkBox = (CheckBox) view;
        // Checked means gradient mode: the preview is painted from startColor to endColor.
        if (checkBox.isChecked()) {
            this.activity.singleColor = false;
            this.activity.setGradient(activity.startColor, activity.endColor);
            return;
        }
        // Unchecked means single color. The start slot becomes the one being edited, its button is
        // highlighted, and setGradient(start, start) gives a flat fill, so a red-to-blue gradient
        // becomes solid red.
        this.activity.editingStartColor = true;
        this.activity.singleColorButton.setImageResource(R.drawable.btn_color1_hover);
        this.activity.multiColorButton.setImageResource(R.drawable.btn_color2);
        this.activity.singleColor = true;
        this.activity.setGradient(activity.startColor, activity.startColor);
    }
}
