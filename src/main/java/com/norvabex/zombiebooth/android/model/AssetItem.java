/*
 * Holds an asset path as a plain public field.
 */
package com.norvabex.zombiebooth.android.model;

/**
 * An asset file, by its path inside the assets folder (for example "emoji11/a.png").
 */
public class AssetItem {
    public String path;
}
