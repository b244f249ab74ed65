/*
 * Receives the caption's tap and long press from DragSnapView.
 */
package com.norvabex.zombiebooth.dragSnapView;

import android.widget.TextView;

/**
 * Told when the snap text is long-pressed (to ask about deleting it) and when it is tapped.
 */
public interface DragSnapListener {
    void onShowDialog();

    void onTextClick(TextView textView);
}
