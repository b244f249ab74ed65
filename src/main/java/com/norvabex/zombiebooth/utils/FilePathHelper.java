/*
 * Returns a file URI's path directly, and for a content URI asks its provider for the MediaStore
 * DATA column of the first row.
 */
package com.norvabex.zombiebooth.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns a picked image's URI into a file path.
 */
public class FilePathHelper {

    /**
     * A file URI gives its path; a content URI gives the file path its provider reports. Null when
     * there is none.
     */
    public static String getPath(Context context, Uri uri) {
        // Schemes compare without regard to case; a URI with no scheme fails both tests and gets
        // null.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    // A provider without that column throws here; the catch logs it and the method
                    // returns null, and finally closes the cursor on every path.
                    return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
            } catch (Exception e) {
                ErrorLogger.logError(e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return null;
    }
}
