/*
 * Holds four strings for one slider entry, fixed at construction; only the name and image can be
 * read back, and none is checked for null.
 */
package com.norvabex.zombiebooth.utils;

/**
 * One entry of the dashboard's more-apps slider.
 */
public class MoreAppsItem {
    private final String mainCategory;
    private final String subCategory;
    private final String name;
    private final String image;

    public MoreAppsItem(String mainCategory, String subCategory, String name, String image) {
        this.mainCategory = mainCategory;
        this.subCategory = subCategory;
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
