/*
 * Drives the MoreApps screen under Robolectric against a local HTTP server started once per class,
 * with the JVM's HTTP proxy properties pointing the screen's plain HTTP requests at it. Before
 * each test the proxy is set and the moreapps.data property cleared; the screen is then opened and
 * the test waits on its progress dialog. The request finishes on another thread while the main
 * looper is pumped. The cases are a served list with its store link, a refused connection, no
 * network at all, and a data file whose entries yield no list.
 */
package com.norvabex.zombiebooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norvabex.zombiebooth.Activity.MoreApps;
import com.norvabex.zombiebooth.stubs.MoreAppsServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    /**
     * Compared exactly: the same toast text is expected both when the request fails and when no
     * network is reported.
     */
    private static final String OFFLINE = "Please cheked your internet connection!!";
    private static int port;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server pick a free port, and the returned port is kept for every test in
        // the class.
        port = MoreAppsServer.start(0);
    }

    @Before
    public void pointHttpAtServer() {
        useProxyPort(port);
        // Clearing it keeps the data file set by successZeroShowsNothing from reaching later
        // tests.
        System.clearProperty("moreapps.data");
    }

    private static void useProxyPort(int proxyPort) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(proxyPort));
    }

    /** Opens the screen and runs its main looper until the progress dialog has closed. */
    private static MoreApps openAndWait() throws InterruptedException {
        MoreApps moreApps = Robolectric.buildActivity(MoreApps.class).setup().get();
        Dialog progress = ShadowDialog.getLatestDialog();
        // Polls up to 300 times at 20 ms, about six seconds, idling the main looper each round so
        // the result posted by the background request can run and dismiss the dialog.
        for (int i = 0; i < 300 && progress.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(progress.isShowing());
        return moreApps;
    }

    @Test
    public void listShowsServedApps_tapOpensStorePage() throws Exception {
        MoreApps moreApps = openAndWait();
        RecyclerView list = (RecyclerView) moreApps.findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        // The RecyclerView has no children until it is measured and laid out; after that,
        // getChildAt(1) is the second row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("Love Frames", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());

        list.getChildAt(1).performClick();
        Intent store = shadowOf(moreApps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.loveframes", store.getDataString());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failingServerGivesToastAndClosesProgress() throws Exception {
        int closedPort;
        // Binding to port 0 and closing the socket at once yields a port with nothing listening,
        // so the connection through the proxy is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        useProxyPort(closedPort);
        MoreApps moreApps = openAndWait();
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) moreApps.findViewById(R.id.recyclerView)).getAdapter());
    }

    @Test
    public void offlineGivesToastWithoutRequest() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With both network types null the screen treats the device as offline and toasts before
        // creating any progress dialog, so no looper pumping is needed.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        Robolectric.buildActivity(MoreApps.class).setup();
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void successZeroShowsNothing() throws Exception {
        File data = File.createTempFile("moreapps", ".json");
        // A single entry with category "Other"; the test expects this to end with no adapter and
        // no toast, the same as an empty success.
        Files.write(data.toPath(), "[{\"main_category\": \"Other\", \"name\": \"X\", \"package\": \"x.y\"}]".getBytes("UTF-8"));
        System.setProperty("moreapps.data", data.getAbsolutePath());
        MoreApps moreApps = openAndWait();
        assertNull(((RecyclerView) moreApps.findViewById(R.id.recyclerView)).getAdapter());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
