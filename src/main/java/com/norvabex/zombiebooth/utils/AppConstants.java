/*
 * Holds int request codes and a default time of 86,400,000 ms, all compile-time constants.
 */
package com.norvabex.zombiebooth.utils;

/**
 * Request codes and defaults shared by the screens.
 */
public class AppConstants {
    public static final int STORAGE_PERMISSION_REQUEST = 101;
    public static final int PERMISSION_REQUEST = 102;
    public static final int REQUEST_APP_SETTINGS = 103;
    /** Fallback alarm time when no next time can be computed: one day from the epoch start. */
    public static final long DEFAULT_NOTIFICATION_TIME = 24L * 60 * 60 * 1000;
}
