/*
 * Callback with no arguments or result; TouchImageView calls it on every touch event.
 */
package com.norvabex.zombiebooth.utils;

/**
 * Told when the user touches a TouchImageView.
 */
public interface ActionCallback {
    void onAction();
}
