/*
 * Holds five strings for one app, fixed at construction; only the title, thumbnail and package id
 * can be read back.
 */
package com.norvabex.zombiebooth.model;

/**
 * One app of the more-apps list, as the more-apps server describes it.
 */
public class AppInfo {
    private final String mainCategory;
    private final String subCategory;
    private final String title;
    private final String thumbnail;
    private final String packageId;

    /**
     * Values are stored as given, with no checks, so any of them may be null.
     */
    public AppInfo(String mainCategory, String subCategory, String title, String thumbnail, String packageId) {
        this.mainCategory = mainCategory;
        this.subCategory = subCategory;
        this.title = title;
        this.thumbnail = thumbnail;
        this.packageId = packageId;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getPackageId() {
        return packageId;
    }
}
