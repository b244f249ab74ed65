/*
 * Keeps one private shared-preferences store for the app, writes strings to it asynchronously and,
 * in debug mode, logs each write; it also wraps activities in the app theme.
 */
package com.norvabex.zombiebooth.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ContextThemeWrapper;

import com.norvabex.zombiebooth.R;

/**
 * App-wide settings store (the app's own shared preferences) and the themed context its dialogs are
 * built with.
 */
public class AppUtils {
    private static final String PREFS_NAME = "app_utils";
    // When set, every stored value is also written to the log.
    private static boolean debug;

    public static void init(boolean debug, Context context) {
        AppUtils.debug = debug;
        // The returned store is not kept: this and every later call fetch it again through the
        // application context, so any Context reaches the same file.
        getPrefs(context);
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
        if (debug) {
            // Logged at debug level under the prefs name, as key=value.
            ErrorLogger.log(PREFS_NAME, key + "=" + value);
        }
    }

    /**
     * The activity in the app's theme, so dialogs get its colours even from a dialog-themed screen.
     */
    public static Context getThemedContext(Activity activity) {
        return new ContextThemeWrapper(activity, R.style.AppTheme);
    }
}
