/*
 * Static helpers for a photo-editing app. They cover random numbers, date parsing and formatting,
 * bitmap capture and saving, asset loading, preferences, network and package checks, and alarm
 * scheduling. All preference getters and setters share one private SharedPreferences file named
 * after the app's package, so a key written by one method is read back by another. savePicture and
 * listSavedPictures pick the output folder the same way. A saved file is passed through
 * notifyFileAdded to MyApplication.scanMediaFile, and scheduleNotification drives AlarmReceiver
 * through restartAlarm or stopAlarm. Many methods catch their own exceptions and return a fallback
 * such as null, "" or 0 instead of throwing.
 */
package com.norvabex.zombiebooth.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import com.norvabex.zombiebooth.Activity.MyApplication;
import com.norvabex.zombiebooth.android.alarmservice.AlarmReceiver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Contain utility methods for whole application
 */
public class Utils {
    // log tag
    public static String TAG = Utils.class.getSimpleName();


    /**
     * Generate random number between given range.
     */
    public static int randomInt(int min, int max) {

        // The span counts both ends, so min 6 and max 21 give 16.
        int range = (max - min) + 1;
        // x lies in [min, max + 1), for example [6, 22) for min 6 and max 21.
        double x = min + (Math.random() * range);
        // Rounding can reach max + 1, so 6..21 can come out as any whole number from 6 to 22.
        int randomNum = Math.round((float) x);
        // Any value of max or more is clamped to max, so the result always stays within min..max.
        // For min 1 and max 59, a rounded 60 comes back as 59.
        if (randomNum < max) {
            return randomNum;
        }
        return max;
    }


    /**
     * Get a color resource, adding compatibility for older SDK devices.
     */
    public static int getColor(Activity activity, int colorId) {
        // On API 23 and above the ContextCompat call is used; older devices fall back to the
        // Resources call, which takes no theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ContextCompat.getColor(activity, colorId);
        } else {
            //noinspection deprecation
            return activity.getResources().getColor(colorId);
        }
    }


    /**
     * get the difference between two dates
     */

    public static int daysBetween(String startDay, String endDay) {

        // Stays 0 when either string fails to parse, so a bad input looks the same as two equal
        // dates.
        int days = 0;

        // Both strings must match yyyy-MM-dd.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        try {
            Date startDate = formatter.parse(startDay);
            Date endDate = formatter.parse(endDay);

            if (startDate != null && endDate != null) {
                long duration = endDate.getTime() - startDate.getTime();
                // The millisecond difference is divided by 86,400,000 and cast to int, which
                // truncates toward zero. An end one day before the start gives -1, and 36 hours
                // gives 1.
                days = (int) (duration / (1000 * 60 * 60 * 24));
            }

        } catch (Exception e) {

            // A parse error is only logged, and the default 0 is returned.
            ErrorLogger.logException(e);
        }

        return days;

    }

    /**
     * compute notification time
     */
    public static long computeNotificationTime(int frequency) {

        // The fallback when anything below throws is the app-wide default time.
        long timeInMilliSeconds = AppConstants.DEFAULT_NOTIFICATION_TIME;

        try {

            System.out.println("GirlFriend PhotoEditor" + "freq:" + frequency);
            Calendar today = Calendar.getInstance();
            Date nowDate = today.getTime();
            // Moves the date ahead by a random number of days between frequency and frequency + 2.
            // With frequency 3, the notification lands 3, 4 or 5 days from now.
            today.add(Calendar.DAY_OF_YEAR, randomInt(frequency, frequency + 2));  // number of days to add
            // The hour is drawn from 6 to 21 and the minute from 1 to 59. Seconds and milliseconds
            // are zeroed so the trigger falls on a whole minute.
            today.set(Calendar.HOUR_OF_DAY, randomInt(6, 21));
            today.set(Calendar.MINUTE, randomInt(1, 59));
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);

            Date modifiedDate = today.getTime();

            // this is done only for log
            SimpleDateFormat sdf;
            // These formatted strings feed only the console prints and never affect the returned
            // value.
            sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss.SSS aa", Locale.getDefault());
            String nowDateString = sdf.format(nowDate);
            String modifiedDateString = sdf.format(modifiedDate);

            System.out.println("GirlFriend PhotoEditor" + nowDateString);
            System.out.println("GirlFriend PhotoEditor" + modifiedDateString);

            // Epoch milliseconds of the adjusted calendar, read after every field has been set.
            timeInMilliSeconds = today.getTimeInMillis();

        } catch (Exception e) {

            ErrorLogger.logException(e);
        }

        return timeInMilliSeconds;

    }

    /**
     * to capture the image of the framelayout to bitmap so that it can be saved to sdcard
     */
    public static Bitmap captureLayout(FrameLayout frameLayout) {

        Bitmap bitmap = null;
        try {
            // The drawing cache must be built before it can be read, and the copy must be taken
            // before the cache is destroyed. Otherwise the returned bitmap would refer to freed
            // cache memory.
            frameLayout.buildDrawingCache();
            bitmap = Bitmap.createBitmap(frameLayout.getDrawingCache());
            frameLayout.destroyDrawingCache();
        } catch (Exception e) {

            // Returns null when the cache cannot be built or copied, so callers must check for
            // null.
            ErrorLogger.printException(e);
        }
        return bitmap;
    }


    /**
     * Load font from assets folder.
     */
    public static Typeface loadFont(Context context) {

        Typeface font = null;
        try {
            // The font comes from a fixed asset path. If it cannot be loaded, null is returned and
            // callers should keep a default typeface.
            font = Typeface.createFromAsset(context.getAssets(), "fonts/OLIVIER_DEMO.TTF");
        } catch (Exception e) {
            ErrorLogger.printException(e);
        }

        return font;
    }


    /**
     * format a timestamp with the given date pattern
     */
    public static String formatDate(long dateInLong, String dateFormat) {

        SimpleDateFormat format = new SimpleDateFormat(dateFormat, Locale.getDefault());
        String formattedDate = "";

        try {
            // Returns "" instead of throwing if the pattern given to the formatter is rejected.
            formattedDate = format.format(new Date(dateInLong));
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        return formattedDate;

    }


    /**
     * save the final bitmap to local storage
     */
    public static String savePicture(Context context, Bitmap bitmap, String fileName, int quality, String fileType) {

        String filePath = null;

        // The root of external storage, used only as the fallback parent below.
        String file_path = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The first choice is a subfolder of the public Pictures directory. listSavedPictures uses
        // the same folder, so the two stay in step.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Zombie Photo Editor");
        // Becomes false only when the Pictures subfolder cannot be created and the fallback folder
        // is missing and also cannot be created. An existing folder of either kind counts as
        // success.
        boolean isSuccess = true;
        if (!dir.exists()) {
            boolean created = dir.mkdirs();
            if (!created) {
                ErrorLogger.logMessage("savePicture", dir + " not success");
                dir = new File(file_path, "Zombie Photo Editor");
                if (!dir.exists()) {
                    isSuccess = dir.mkdirs();
                }
            }
        }

        if (isSuccess) {

            ErrorLogger.logMessage("savePicture", dir + " is success");
            // The extension is taken from fileType as given, so "JPG" and "jpg" produce different
            // file names.
            File file = new File(dir, fileName + "." + fileType);

            try {
                file.createNewFile();
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {

                    // Only "jpg", in any case, selects JPEG; "jpeg" and every other value are
                    // written as PNG. For PNG, Android ignores the quality argument because the
                    // format is lossless.
                    if (fileType.equalsIgnoreCase("png")) {

                        bitmap.compress(Bitmap.CompressFormat.PNG, quality, fileOutputStream);

                    } else if (fileType.equalsIgnoreCase("jpg")) {

                        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream);

                    } else {

                        bitmap.compress(Bitmap.CompressFormat.PNG, quality, fileOutputStream);

                    }

                    // The stream is closed before the media scan so the scanner sees the complete
                    // file.
                    fileOutputStream.close();
                    notifyFileAdded(context, file);

                    // The path is set only after writing and the scan request have both gone
                    // through, so any failure leaves the result null.
                    filePath = file.toString();

                } catch (Exception e) {

                    ErrorLogger.logMessage("savePicture", "cannot save picture");
                    ErrorLogger.reportException(context, "savePicture", e);
                    fileOutputStream.close();
                }
            } catch (IOException e) {

                ErrorLogger.logMessage("savePicture", "cannot save picture");
                ErrorLogger.reportException(context, "savePicture", e);
            }

        } else {
            ErrorLogger.logMessage("savePicture", dir + " not success");
        }

        return filePath;

    }

    /**
     * convert date from one format to other
     */
    public static String convertDateFormat(String date, String inPutFormat, String outPutFormat) {

        // Stays "" when the input does not match inPutFormat or when either pattern is rejected.
        String formattedDate = "";

        SimpleDateFormat sdf = new SimpleDateFormat(inPutFormat, Locale.getDefault());
        try {

            Date userInputDate = sdf.parse(date);
            SimpleDateFormat sdf02 = new SimpleDateFormat(outPutFormat, Locale.getDefault());
            formattedDate = sdf02.format(userInputDate);

        } catch (Exception e) {

            ErrorLogger.logException(e);
        }

        return formattedDate;

    }


    /**
     * increment the common counter and broadcast its new value
     */
    public static void incrementCommonCounter(Activity activity) {
        // Reads, adds one and writes back. Because apply updates the in-memory preferences at
        // once, the read on the next line already sees the new value.
        saveIntPref(activity, "Common_Counter", getIntPref(activity, "Common_Counter", 0) + 1);

        try {
            // The broadcast carries the updated counter as an int under the extra "some_msg". A
            // send failure is printed and does not undo the increment.
            activity.sendBroadcast(new Intent("android.intent.action.SETCOMMONPREF").putExtra("some_msg", getIntPref(activity, "Common_Counter", 0)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * restrict the intent to the first app whose package name starts with the given prefix
     */
    public static void setPreferredPackage(Context context, Intent sharingIntent, String specificPackage) {

        // Only activities that can handle sharingIntent as built so far are considered.
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> activityList = pm.queryIntentActivities(sharingIntent, 0);
        for (final ResolveInfo app : activityList) {
            ErrorLogger.logMessage("packageName:", app.activityInfo.packageName.toLowerCase());
            // The installed package name is lower-cased before the prefix check, but
            // specificPackage is not, so the prefix must be given in lower case to match.
            if (app.activityInfo.packageName.toLowerCase().startsWith(specificPackage)) {
                // The first match in the order the query returns wins. When nothing matches, the
                // intent is left unchanged.
                sharingIntent.setPackage(app.activityInfo.packageName);
                break;
            }
        }
    }


    /**
     * to delete file from download folder using the path to file.
     */
    public static void removeFromDownload(Context context, File removableFile) {

        try {
            if (removableFile.exists()) {

                ErrorLogger.logMessage("removeFromDownload", "exists");

                if (removableFile.delete()) {
                    ErrorLogger.logMessage("removeFromDownload", " deleted from download folder");
                }

            } else {
                ErrorLogger.logMessage("removeFromDownload", " file not exist to delete from download folder");
            }

            // The media scanner is notified whether or not the file existed or was deleted, so its
            // index is refreshed either way.
            notifyFileRemoved(context, removableFile);

        } catch (Exception e) {

            ErrorLogger.logException(e);
        }
    }


    /**
     * Store int preference
     */
    public static void saveIntPref(Context context, String key, int value) {
        try {
            // Every setter and getter here uses this same file, named after the package and
            // private to the app.
            SharedPreferences mPrefs = context.getSharedPreferences(context
                    .getPackageName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = mPrefs.edit();
            editor.putInt(key, value);
            // apply saves asynchronously and reports no error; any exception here is only printed.
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Store boolean preference
     */
    public static void saveBooleanPref(Context context, String key, Boolean value) {
        try {
            SharedPreferences mPrefs = context.getSharedPreferences(context
                    .getPackageName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = mPrefs.edit();
            editor.putBoolean(key, value);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Store string preference
     */
    public static void saveStringPref(Context context, String key, String value) {
        try {
            SharedPreferences mPrefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = mPrefs.edit();
            editor.putString(key, value);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Schedule notification service
     */
    public static void scheduleNotification(boolean firstOne, Context context) {

        // The stored repeat time is read only to be printed and does not affect which branch runs.
        String repeatTime = getStringPref(context, "REPEAT_TIME", "N/A");
        System.out.println("GirlFriend PhotoEditor" + "notification service previous repeated " + repeatTime);

        // An alarm is rescheduled only when this is the first call and the "send_push" flag is on,
        // which it is when never stored. Every other case cancels the alarm.
        if (firstOne) {
            if (getBooleanPref(context, "send_push", true)) {
                restartAlarm(context);
            } else {
                stopAlarm(context);
            }
        } else {
            stopAlarm(context);
        }

    }


    /**
     * method to check if a file exists on the sdcard
     */
    public static boolean fileExists(Context context, String filePath) {

        // Only checks that the path exists, so a directory with that path also returns true.
        File file = new File(filePath);
        return file.exists();

    }

    /**
     * Get int preference
     */
    public static int getIntPref(Context context, String key, int defaultValue) {
        SharedPreferences mPrefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return mPrefs.getInt(key, defaultValue);
    }


    /**
     * create a solid color bitmap
     */
    public static Bitmap createColorBitmap(int color) {

        // A fixed 320 by 320 ARGB_8888 bitmap uses 4 bytes per pixel, so it takes 409,600 bytes
        // whatever the color.
        Bitmap colorBitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(colorBitmap);

        Paint paint = new Paint();
        paint.setColor(color);

        // Fills the whole canvas, including the color's alpha, so a translucent color gives a
        // translucent bitmap.
        canvas.drawRect(0, 0, 320, 320, paint);

        return colorBitmap;

    }

    /**
     * get theme for application dialogs
     */
    public static ContextThemeWrapper getDialogTheme(Activity activity) {

        ContextThemeWrapper themeWrapper;

        // Holo dialog themes exist from API 11, and older devices get the plain light theme
        // without a title bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

            themeWrapper = new ContextThemeWrapper(activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);

        } else {

            themeWrapper = new ContextThemeWrapper(activity, android.R.style.Theme_Light_NoTitleBar);

        }

        return themeWrapper;

    }


    /**
     * Get string preference
     */
    public static String getStringPref(Context context, String key, String defaultValue) {
        SharedPreferences mPrefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return mPrefs.getString(key, defaultValue);
    }


    /**
     * to update folder after deleted media from download folder
     */
    public static void notifyFileRemoved(Context context, File fileToRemove) {
        try {
            // Needs the application object to be MyApplication. Otherwise the cast fails and the
            // error is only logged.
            MyApplication application = (MyApplication) context.getApplicationContext();
            application.notifyMediaScanner(fileToRemove);
        } catch (Exception e) {

            ErrorLogger.logException(e);
        }

    }

    /**
     * network reachability check.
     */
    public static boolean isNetworkAvailable(Context context) {

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                // Only the mobile and Wi-Fi network types are checked.
                NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                // A connection that is still being set up also counts as available.
                return (mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting());
            }

        } catch (Exception e) {

            ErrorLogger.logException(e);

        }

        // Reached when there is no ConnectivityManager or when a lookup throws.
        return false;
    }


    /**
     * package checker
     */
    public static boolean isPackageInstalled(Context context, String packageName) {

        PackageManager pm = context.getPackageManager();
        boolean isInstalled;
        try {
            // The returned info is discarded. Only whether the lookup throws NameNotFoundException
            // matters.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            isInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
        }

        return isInstalled;
    }


    /**
     * Get boolean preference
     */
    public static boolean getBooleanPref(Context context, String key, Boolean defaultValue) {
        SharedPreferences mPrefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return mPrefs.getBoolean(key, defaultValue);
    }


    /**
     * to load bitmaps from assets folder
     */
    public static Bitmap loadAssetBitmap(Context context, String bitmapName) {

        AssetManager assetManager = context.getAssets();
        InputStream inputStream = null;
        Bitmap bitmap = null;

        /*
         * loading the bitmap from assets folder
         */
        try {

            // bitmapName is a path relative to the assets folder.
            inputStream = assetManager.open(bitmapName);
            // decodeStream returns null for data it cannot decode, so a null result can also mean
            // a bad file rather than a missing one.
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();

        } catch (IOException e) {

            // A missing asset or a read error gives null instead of throwing.
            bitmap = null;

        }

        return bitmap;

    }


    /**
     * create folder locally and list the pictures
     */
    public static ArrayList<String> listSavedPictures(Activity activity) {

        ArrayList<String> picturesList = new ArrayList<>();

        // Chooses the folder with the same steps as savePicture and creates it as a side effect,
        // so listing can make an empty folder.
        String file_path = Environment.getExternalStorageDirectory().getAbsolutePath();

        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Zombie Photo Editor");
        boolean isSuccess = true;
        if (!dir.exists()) {
            boolean created = dir.mkdirs();
            if (!created) {
                ErrorLogger.logMessage("savePicture", dir + " not success");
                dir = new File(file_path, "Zombie Photo Editor");
                if (!dir.exists()) {
                    isSuccess = dir.mkdirs();
                }
            }
        }

        if (isSuccess) {
            if (dir.isDirectory()) {
                File[] files = dir.listFiles();

                // listFiles gives null when the folder cannot be read; the list is then empty.
                for (int i = 0; files != null && i < files.length; i++) {
                    // Every child path contains the folder name, so this test keeps all files the
                    // folder lists.
                    if (files[i].getAbsolutePath().contains("Zombie Photo Editor")) {
                        picturesList.add(files[i].getAbsolutePath());
                    }
                }

            }

        }

        // Reverses the order given by listFiles. The platform does not promise any particular
        // order, so this is not guaranteed to be newest first.
        Collections.reverse(picturesList);
        return picturesList;

    }


    /**
     * increment notification count
     */
    public static void incrementNotificationCount(Context context) {

        // Adds one to a stored count kept under its own key, starting from 0 when the key is
        // unset.
        saveIntPref(context, "notification_generate_count", getIntPref(context, "notification_generate_count", 0) + 1);

    }


    /**
     * to update folder after adding media to download folder
     */
    public static void notifyFileAdded(Context context, File fileToAdd) {
        try {
            MyApplication application = (MyApplication) context.getApplicationContext();
            // Hands the file to MyApplication, which requests a media scan so the new picture
            // appears in gallery apps.
            application.scanMediaFile(fileToAdd);
        } catch (Exception e) {

            ErrorLogger.logException(e);
        }

    }


    /**
     * Start Alarm from newly if it is Restart or Active
     */
    public static void restartAlarm(Context context) {

        // Calls cancelAlarm before scheduleAlarm, each on a new AlarmReceiver, so the schedule is
        // rebuilt from scratch.
        stopAlarm(context);
        startAlarm(context);

    }

    /**
     * To start Alarm
     */
    public static void startAlarm(Context context) {
        try {
            AlarmReceiver alarmReceiver = new AlarmReceiver();
            // Any failure is only printed to standard output and is not reported to the caller.
            alarmReceiver.scheduleAlarm(context);
        } catch (Exception e) {
            System.out.println("GirlFriend PhotoEditor" + "In Stop Profile " + e.toString());
        }
    }

    /**
     * To stop Alarm
     */
    public static void stopAlarm(Context context) {
        try {
            AlarmReceiver alarmReceiver = new AlarmReceiver();
            // Cancelling goes through a new AlarmReceiver instance. Errors are printed and
            // swallowed like in startAlarm.
            alarmReceiver.cancelAlarm(context);
            System.out.println("GirlFriend PhotoEditor" + "after stoping : Alarm is not active");
        } catch (Exception e) {
            System.out.println("GirlFriend PhotoEditor" + "In Stop Profile " + e.toString());
        }
    }


}
