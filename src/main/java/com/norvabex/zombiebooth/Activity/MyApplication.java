/*
 * Application subclass that, at process start, initialises AppUtils, stores a user-agent string
 * and configures the global ImageLoader. The user agent is the system http.agent property with the
 * app's version code and name appended. Two methods pass a saved file to the media scanner and
 * differ only in which callback object receives the scan result. Failures in these steps are
 * logged instead of thrown.
 */
package com.norvabex.zombiebooth.Activity;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.norvabex.zombiebooth.utils.AppUtils;
import com.norvabex.zombiebooth.utils.ErrorLogger;

import java.io.File;

public class MyApplication extends Application {

    private String logTag = this.getClass().getSimpleName();

    public void initImageLoader() {
        try {
            // With preferExternal set to true, StorageUtils picks an external cache directory when
            // it can; the disk cache placed there has no size limit.
            File cacheDir = StorageUtils.getCacheDirectory(getApplicationContext(), true);
            System.out.println("GirlFriend PhotoEditorcacheDir:" + cacheDir.getAbsolutePath());
            // Images are decoded as ARGB_8888 and scaled EXACTLY. The memory cache holds weak
            // references and keeps only one size of each image.
            DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.ARGB_8888).imageScaleType(ImageScaleType.EXACTLY).build();
          ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext()).threadPriority(3)
                    .denyCacheImageMultipleSizesInMemory().memoryCache(new WeakMemoryCache())
                    .diskCache(new UnlimitedDiskCache(cacheDir)).defaultDisplayImageOptions(defaultOptions).build();
            // ImageLoader.init runs from onCreate, so it is done before any activity calls
            // displayImage on the shared instance.
            ImageLoader.getInstance().init(config);
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }

    public void scanMediaFile(File outFile) {
        try {
            // A null MIME type array lets the scanner infer each file's type from its extension.
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]
                    {outFile.getAbsolutePath()}, null,
                    new GalleryScanLogger(this));
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }


    /**
     * Same scan as scanMediaFile, but the completion goes to GalleryScanRefresher.
     */
    public void notifyMediaScanner(final File file) {
        try {
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getAbsolutePath()}, null,
                    new GalleryScanRefresher(this));
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.init(true, getApplicationContext());
        try {
            PackageInfo info = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
            // For example, version code 12 and name "1.2" give "(12;1.2)", which is appended to
            // the agent string with no space.
            String version = "(" + info.versionCode + ";" + info.versionName + ")";
            String userAgent = System.getProperty("http.agent") + version;
            AppUtils.putString(getApplicationContext(), "USER_AGENT", userAgent);
        } catch (PackageManager.NameNotFoundException e) {
            ErrorLogger.logError(e);
        }

        initImageLoader();
    }

}
