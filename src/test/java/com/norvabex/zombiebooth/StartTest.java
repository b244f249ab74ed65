/*
 * Follows the app's launch chain the way the system would. start turns an intent into a running
 * activity: it loads the component class by name, sets the activity up and idles its looper. The
 * test loop feeds start the next intent recorded by the current front activity until that queue is
 * empty. A fixed wait then lets background answers arrive, and screenshot draws the front window's
 * decor view into a PNG.
 */
package com.norvabex.zombiebooth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.norvabex.zombiebooth.Activity.Dashboard;
import com.norvabex.zombiebooth.stubs.MoreAppsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start, as Android does it: the manifest's launcher activity, its main looper run past the
 * splash timer, each activity it starts started in turn. Prints the activity in front and saves a
 * screenshot of its window as target/start.png. The more-apps server stand-in is started on
 * localhost and the JVM's HTTP proxy points the app at it. The README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsSplashThenDashboard() throws Exception {
        System.setProperty("http.proxyHost", "127.0.0.1");
        // The proxy has to be set before any activity starts, because the dashboard requests its
        // more-apps data during the chain.
        System.setProperty("http.proxyPort", String.valueOf(MoreAppsServer.start(0)));
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity front = start(launch);
        assertEquals("SplaceActivity", front.getClass().getSimpleName());
        // Four seconds of looper time carry the splash past its timer, so it starts its next
        // activity.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Intent next;
        // Each started activity becomes the new front, so the chain ends at the first activity
        // that starts nothing during setup.
        while ((next = shadowOf(front).getNextStartedActivity()) != null) {
            front = start(next);
        }
        // Fifty rounds of 20 ms, about one second; unlike the other polls, this one has no early
        // exit.
        for (int i = 0; i < 50; i++) {
            // lets the more-apps answer reach the dashboard's slider before the screenshot
            Thread.sleep(20);
            shadowOf(front.getMainLooper()).idle();
        }
        System.out.println("In front: " + front.getClass().getName());
        screenshot(front, new File("target", "start.png"));
        assertEquals(Dashboard.class, front.getClass());
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The unchecked cast assumes the intent names an Activity subclass; an unknown class name
        // throws ClassNotFoundException.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(activity.getMainLooper()).idle();
        return activity;
    }

    private static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Math.max(1, ...) keeps createBitmap from receiving a zero size, which it rejects, when
        // the window has no layout yet.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
