/*
 * Writes throwables at error level and messages at debug level to the Android log; the many public
 * names all end in these two calls or in Log.e with the caller's tag.
 */
package com.norvabex.zombiebooth.utils;

import android.content.Context;
import android.util.Log;

/**
 * Writes errors and messages to the log. Every form only logs and never throws.
 */
public class ErrorLogger {
    /**
     * Tag for the forms that take no tag of their own.
     */
    private static final String TAG = "ZombieBooth";

    public static void log(Throwable e) {
        // String.valueOf makes a null throwable log as the text null instead of failing.
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logError(Throwable e) {
        log(e);
    }

    public static void logError(Context context, String tag, Throwable e) {
        Log.e(tag, String.valueOf(e), e);
    }

    public static void logErrorWithTag(Context context, String tag, Throwable e) {
        Log.e(tag, String.valueOf(e), e);
    }

    public static void logException(Throwable e) {
        log(e);
    }

    public static void logMessage(String tag, String message) {
        log(tag, message);
    }

    public static void printError(Throwable e) {
        log(e);
    }

    public static void printException(Throwable e) {
        log(e);
    }

    public static void report(Throwable e) {
        log(e);
    }

    public static void reportException(Context context, String tag, Throwable e) {
        Log.e(tag, String.valueOf(e), e);
    }
}
