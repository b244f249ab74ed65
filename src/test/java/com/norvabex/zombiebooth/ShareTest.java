/*
 * Checks ShareActivity, opened with a saved picture's path, and SavedActivity, opened with a file
 * uri, under Robolectric. AlbumTest.savePicture writes a fresh picture before each test. The share
 * screen loads its preview off the main thread, so the first test polls the looper until a
 * drawable appears. Each button is then checked through the intents its shadow activity records: a
 * targeted send, a set-as chooser reached after a media scan, a share chooser, the wallpaper, and
 * the way home. AnsweringScanner replaces MediaScannerConnection.scanFile only in the test that
 * names it in @Config.
 */
package com.norvabex.zombiebooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.norvabex.zombiebooth.Activity.Dashboard;
import com.norvabex.zombiebooth.Activity.SavedActivity;
import com.norvabex.zombiebooth.Activity.ShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The share screen (from the album) and the saved screen (after the editor's save). */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /** The device's media scanner: it answers each scanned file with its uri. */
    @Implements(MediaScannerConnection.class)
    public static class AnsweringScanner {
        /**
         * Answers synchronously, once per path, with a file uri built from that path; context and
         * mimeTypes are ignored. Because the callback runs before scanFile returns, the set-as
         * flow can go on without a real scanner.
         */
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                callback.onScanCompleted(path, Uri.fromFile(new File(path)));
            }
        }
    }

    /**
     * Reassigned before each test, so every test opens a newly written file.
     */
    private File picture;

    @Before
    public void savePicture() throws Exception {
        picture = AlbumTest.savePicture("zombie_share.jpg", 0xFF228844);
    }

    private ShareActivity openShare() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("image_uri", picture.getAbsolutePath());
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    @Test
    public void sharePreviewsAndSendsToInstalledAppOrToastsForMissingOne() throws Exception {
        ShareActivity share = openShare();
        ImageView preview = share.findViewById(R.id.shareImageView);
        // Up to 250 polls of 20 ms, about five seconds, for the background load to post the
        // preview bitmap.
        for (int i = 0; i < 250 && preview.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(40, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Installing a package with this name makes lysharewhatsapp find its target app. Nothing
        // is installed for lysharetwitter, so that click starts nothing and shows the install
        // toast instead.
        shadowOf(share.getPackageManager()).installPackage(whatsapp);
        share.findViewById(R.id.lysharewhatsapp).performClick();
        // The send is started for result, so it is read from the for-result queue and not from
        // getNextStartedActivity.
        ShadowActivity.IntentForResult sent = shadowOf(share).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_SEND, sent.intent.getAction());
        assertEquals("com.whatsapp", sent.intent.getPackage());
        assertEquals(Uri.fromFile(picture), sent.intent.getParcelableExtra(Intent.EXTRA_STREAM));

        share.findViewById(R.id.lysharetwitter).performClick();
        assertNull(shadowOf(share).getNextStartedActivityForResult());
        assertEquals(share.getString(R.string.install_application_first), ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(shadows = AnsweringScanner.class)
    public void setAsOpensChooser() {
        ShareActivity share = openShare();
        share.findViewById(R.id.lysetBackground).performClick();
        // Idling lets any work queued by the scan callback run before the chooser is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult setAs = shadowOf(share).getNextStartedActivityForResult();
        // The chooser is expected under request code 108, with the ACTION_ATTACH_DATA intent
        // nested in it as EXTRA_INTENT.
        assertEquals(108, setAs.requestCode);
        Intent attach = setAs.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals(Uri.fromFile(picture), attach.getData());
    }

    @Test
    public void savedScreenSharesSetsWallpaperAndGoesHome() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SavedActivity.class)
                .putExtra("URI", "file://" + picture.getAbsolutePath());
        SavedActivity saved = Robolectric.buildActivity(SavedActivity.class, intent).setup().get();

        saved.findViewById(R.id.llMore).performClick();
        Intent chooser = shadowOf(saved).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("file://" + picture), send.getParcelableExtra(Intent.EXTRA_STREAM));

        saved.findViewById(R.id.imgSetWallpaper).performClick();
        // The wallpaper shadow keeps the bitmap set for the system flag; a non-null bitmap shows
        // the click set a wallpaper.
        assertNotNull(shadowOf(WallpaperManager.getInstance(saved)).getBitmap(WallpaperManager.FLAG_SYSTEM));

        saved.findViewById(R.id.home).performClick();
        Intent home = shadowOf(saved).getNextStartedActivity();
        assertEquals(Dashboard.class.getName(), home.getComponent().getClassName());
        // The flags must be exactly these two, so the dashboard starts in a new task with the old
        // task cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }
}
