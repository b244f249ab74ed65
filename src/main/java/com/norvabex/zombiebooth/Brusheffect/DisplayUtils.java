/*
 * Reads the display width in pixels from the context's resources, which BrushEffect uses to size
 * stamps.
 */
package com.norvabex.zombiebooth.Brusheffect;

import android.content.Context;

public class DisplayUtils {


    public static int getScreenWidth(Context context) {

        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
