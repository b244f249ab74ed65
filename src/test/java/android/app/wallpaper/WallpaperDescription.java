// Test-only placeholder for an Android 16 class: Robolectric 4.18.1's ShadowWallpaperManager names it in its
// method signatures, so WallpaperManager can't load under SDK 35 without it. The SDK 35 code never uses it.
package android.app.wallpaper;

/**
 * No members are declared; only the class name has to resolve.
 */
public final class WallpaperDescription {
}
