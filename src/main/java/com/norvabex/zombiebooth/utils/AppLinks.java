/*
 * Builds intents that leave the app: the store page for this app's own package, and an ACTION_SEND
 * of an image file with a store link added to its text, sent either through a chooser or to one
 * package.
 */
package com.norvabex.zombiebooth.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;

import java.io.File;

/**
 * Links out of the app: the store page and sharing a picture. Shares are started for request 108,
 * so the calling screen hears when the user comes back.
 */
public class AppLinks {

    public static void rateApp(Context context) {
        String packageName = context.getPackageName();
        try {
            // The market: link is tried first; when no app handles it, ActivityNotFoundException
            // falls through to the web store page.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Text that may hold HTML markup or entities, as plain text.
     */
    public static String formatText(String text) {
        return Html.fromHtml(text).toString();
    }

    public static void shareImage(Activity activity, String path, String title) {
        activity.startActivityForResult(Intent.createChooser(shareIntent(activity, path, title), title), 108);
    }

    public static void shareToPackage(Activity activity, String path, String title, String packageName) {
        Intent intent = shareIntent(activity, path, title);
        // With a package set no chooser is shown; if that app is absent, the start throws and
        // nothing here catches it.
        intent.setPackage(packageName);
        activity.startActivityForResult(intent, 108);
    }

    private static Intent shareIntent(Activity activity, String path, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        // The text is the title followed by the store link for this package.
        intent.putExtra(Intent.EXTRA_TEXT, title + " Created By : https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        return intent;
    }
}
