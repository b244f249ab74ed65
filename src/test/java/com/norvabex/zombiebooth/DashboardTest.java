/*
 * Tests the dashboard under Robolectric, with the more-apps data served by a local stub that
 * Java's HTTP proxy properties point at. Each test opens the activity and idles the main looper.
 * It then clicks a view, or feeds a permission or activity result back by hand, and reads started
 * intents from the shadow or the newest dialog from ShadowDialog. The rate-us dialog depends on
 * two stored counters, so most tests first store -1 to keep it from showing.
 */
package com.norvabex.zombiebooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvabex.zombiebooth.Activity.Dashboard;
import com.norvabex.zombiebooth.Activity.IdeasActivity;
import com.norvabex.zombiebooth.Activity.MoreApps;
import com.norvabex.zombiebooth.Activity.MyGallaryActivity;
import com.norvabex.zombiebooth.Activity.NativeAdActivity;
import com.norvabex.zombiebooth.Activity.ZombiePhotoEditor;
import com.norvabex.zombiebooth.stubs.MoreAppsServer;
import com.norvabex.zombiebooth.utils.Utils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private static int port;

    @BeforeClass
    public static void startServer() throws Exception {
        // The port the stub reports is kept for every test's proxy settings.
        port = MoreAppsServer.start(0);
    }

    @Before
    public void pointHttpAtServer() {
        // Java's standard proxy properties send the app's plain-HTTP URL connections to the stub
        // instead of the network.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        // Cleared before each test, so no value set by one test carries into the next.
        System.clearProperty("moreapps.data");
    }

    private static Dashboard open() {
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard;
    }

    private static void click(Dashboard dashboard, int id) {
        dashboard.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertEditorOpenedWith(Dashboard dashboard, String path) {
        // Takes the next started intent off the shadow's queue, so each check sees a new one.
        Intent editor = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ZombiePhotoEditor.class.getName(), editor.getComponent().getClassName());
        assertEquals(path, editor.getStringExtra("image_uri"));
    }

    /** Keeps rate-us quiet: it is tested on its own below. */
    private static void rateAlreadyDone() {
        // -1 is the value a rate choice stores, and rateUsShowsAtThreshold shows that with it no
        // dialog opens.
        Utils.saveIntPref(RuntimeEnvironment.getApplication(), "app_open_count", -1);
    }

    @Test
    public void pickedPhotoOpensEditorWithItsPath_cancelOpensNothing() throws Exception {
        rateAlreadyDone();
        Application app = RuntimeEnvironment.getApplication();
        // Granting storage up front makes the gallery button start the pick straight away.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Dashboard dashboard = open();
        ShadowActivity shadow = shadowOf(dashboard);

        click(dashboard, R.id.btnGallery);
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        // A cancelled pick with no data starts no editor.
        assertNull(shadow.getNextStartedActivity());

        // The file is never written; the editor intent is only checked for its absolute path.
        File photo = new File(app.getFilesDir(), "picked.jpg");
        click(dashboard, R.id.btnGallery);
        pick = shadow.getNextStartedActivity();
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEditorOpenedWith(dashboard, photo.getAbsolutePath());
    }

    @Test
    public void cameraOnceGrantedTakesPhotoForEditor() throws Exception {
        rateAlreadyDone();
        Dashboard dashboard = open();
        ShadowActivity shadow = shadowOf(dashboard);
        click(dashboard, R.id.btnCamera);
        assertEquals(Manifest.permission.CAMERA, shadow.getLastRequestedPermission().requestedPermissions[0]);
        // Without the grant the camera button asks for CAMERA; whatever was queued meanwhile is
        // dropped, so the next read sees only the capture intent.
        shadow.clearNextStartedActivities();

        shadowOf(dashboard.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The grant is reported by calling the result callback directly with code 100.
        dashboard.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent capture = shadow.getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(dashboard.getPackageName() + ".fileprovider", output.getAuthority());
        // The output URI's last segment names a file under filesDir/camera, where the test writes
        // three bytes as the taken photo.
        File photo = new File(new File(dashboard.getFilesDir(), "camera"), output.getLastPathSegment());
        try (OutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The result carries no data, so the editor's path has to come from the output URI the
        // dashboard chose.
        shadow.receiveResult(capture, Activity.RESULT_OK, null);
        assertEditorOpenedWith(dashboard, photo.getAbsolutePath());
    }

    @Test
    public void deniedPermissionOffersAppSettings() {
        rateAlreadyDone();
        Dashboard dashboard = open();
        dashboard.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button leads to this app's details page in system settings.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + dashboard.getPackageName(), settings.getDataString());
    }

    @Test
    public void buttonsOpenAlbumMoreAppsIdeasAndPrivacy() {
        rateAlreadyDone();
        Dashboard dashboard = open();
        int[] buttons = {R.id.btnAlbum, R.id.btnMoreApps, R.id.btnIdeas, R.id.btnPrivacy};
        Class<?>[] screens = {MyGallaryActivity.class, MoreApps.class, IdeasActivity.class, NativeAdActivity.class};
        // Buttons and screens pair by index; each click's intent is taken off the queue before the
        // next click.
        for (int i = 0; i < buttons.length; i++) {
            click(dashboard, buttons[i]);
            assertEquals(screens[i].getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        }
    }

    private static AlertDialog rateDialogAfterOpening(int openCount) {
        Application app = RuntimeEnvironment.getApplication();
        Utils.saveIntPref(app, "rate_us_count", 3);
        Utils.saveIntPref(app, "app_open_count", openCount);
        // Clearing earlier dialogs makes getLatestDialog return null when this opening shows none.
        ShadowDialog.reset();
        open();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void rateUsShowsAtThreshold_rateStoresMinusOneAndOpensStore() {
        Application app = RuntimeEnvironment.getApplication();
        // Opening with a count of 1 shows nothing and stores 2; opening with 2, against a stored
        // rate_us_count of 3, shows the dialog.
        assertNull(rateDialogAfterOpening(1));
        assertEquals(2, Utils.getIntPref(app, "app_open_count", 0));

        AlertDialog dialog = rateDialogAfterOpening(2);
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, Utils.getIntPref(app, "app_open_count", 0));
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The ending matches both the market: form and the web form of the store link.
        assertTrue(store.getDataString().endsWith("details?id=" + app.getPackageName()));

        // After rating, -1 keeps the dialog from showing.
        assertNull(rateDialogAfterOpening(-1));
    }

    @Test
    public void rateUsLaterOrCancelResetsCount() {
        Application app = RuntimeEnvironment.getApplication();
        rateDialogAfterOpening(5).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The default of 9 makes sure a 0 was really stored, not just missing.
        assertEquals(0, Utils.getIntPref(app, "app_open_count", 9));

        // Cancelling the dialog resets the count the same way as the negative button.
        rateDialogAfterOpening(5).cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, Utils.getIntPref(app, "app_open_count", 9));
    }

    @Test
    public void backAsksBeforeExit() {
        rateAlreadyDone();
        Dashboard dashboard = open();
        dashboard.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The negative button only closes the dialog; the positive one finishes the activity.
        assertFalse(dashboard.isFinishing());

        dashboard.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void sliderFillsFromMoreAppsServer() throws Exception {
        rateAlreadyDone();
        Dashboard dashboard = open();
        LinearLayout slider = (LinearLayout) dashboard.findViewById(R.id.slider);
        // The slider fills only after the fetch answers, so the test polls up to 200 times with 20
        // ms sleeps, about 4 s in all, idling the looper each time.
        for (int i = 0; i < 200 && slider.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, slider.getChildCount());
        LinearLayout first = (LinearLayout) slider.getChildAt(0);
        // Each slider child is a LinearLayout with the image at index 0 and the title at index 1;
        // the expected title is that of the first app the stub serves.
        assertEquals("Sketch Photo Maker", ((TextView) first.getChildAt(1)).getText().toString());
        assertNotNull(first.getChildAt(0));
    }
}
