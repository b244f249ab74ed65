/*
 * Exercises the app's outer pieces under Robolectric: the daily notification chain, the splash
 * screen's exits, the native-ad and privacy screens, and the permission dialog. The notification
 * tests follow the chain step by step. Utils.scheduleNotification arms an alarm, and firing it or
 * broadcasting to AlarmReceiver starts NotificationLocalService. runStartedService then builds
 * that service from the recorded intent and pumps the looper until the service stops itself.
 * Alarms and notifications are read back through the shadow AlarmManager and NotificationManager
 * of the one application object, and screen changes through the intents the shadows record.
 */
package com.norvabex.zombiebooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.norvabex.zombiebooth.Activity.Dashboard;
import com.norvabex.zombiebooth.Activity.IdeasActivity;
import com.norvabex.zombiebooth.Activity.NativeAdActivity;
import com.norvabex.zombiebooth.Activity.PrivacyPolicy;
import com.norvabex.zombiebooth.Activity.SplaceActivity;
import com.norvabex.zombiebooth.Activity.ZombiePhotoEditor;
import com.norvabex.zombiebooth.android.alarmservice.AlarmReceiver;
import com.norvabex.zombiebooth.android.alarmservice.NotificationLocalService;
import com.norvabex.zombiebooth.android.message.PermissionDialogHelper;
import com.norvabex.zombiebooth.utils.AppConstants;
import com.norvabex.zombiebooth.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Daily notification chain, splash exits, native-ad / privacy screens and the permission dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    /**
     * Both the alarm and notification shadows read this application's services, so everything
     * scheduled or posted in a test shows up through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /** Runs the service the receiver started until it stops itself (and has posted, when it posts). */
    private void runStartedService(boolean posts) throws InterruptedException {
        // Takes the next service start recorded on the application; if the receiver started none,
        // this is null and the next line throws.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NotificationLocalService.class.getName(), started.getComponent().getClassName());
        ServiceController<NotificationLocalService> service =
                Robolectric.buildService(NotificationLocalService.class, started).create().startCommand(0, 1);
        // Up to 200 rounds, each advancing the main looper clock by 100 ms and sleeping 10 ms for
        // background work. The loop ends early once the service has stopped itself and, when posts
        // is true, a notification exists; with posts false only the stop is awaited.
        for (int i = 0; i < 200 && !(shadowOf(service.get()).isStoppedBySelf() && (!posts || !notifications().isEmpty())); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void alarmPostsNotificationWhoseTapLeavesDashboardOpenAndQueuesNextAlarm() throws Exception {
        Utils.scheduleNotification(true, app);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertNotNull(alarm);

        alarms().fireAlarm(alarm);
        // Runs the receiver work that firing the alarm queued, so the service start gets recorded.
        shadowOf(Looper.getMainLooper()).idle();
        runStartedService(true);

        assertEquals(1, notifications().size());
        Notification notification = notifications().get(0);
        // The tap opens the dashboard with the editor above it; the editor, given no photo, closes.
        notification.contentIntent.send();
        // The content intent starts two activities, recorded editor first and dashboard second, so
        // the first intent read is the tap target and the second its parent.
        Intent tap = shadowOf(app).getNextStartedActivity();
        Intent parent = shadowOf(app).getNextStartedActivity();
        assertEquals(Dashboard.class.getName(), parent.getComponent().getClassName());
        assertEquals(ZombiePhotoEditor.class.getName(), tap.getComponent().getClassName());
        Activity dashboard = Robolectric.buildActivity(Dashboard.class, parent).setup().get();
        assertTrue(Robolectric.buildActivity(ZombiePhotoEditor.class, tap).setup().get().isFinishing());
        assertFalse(dashboard.isFinishing());
        // Posting must also queue the next alarm, with a trigger time still in the future.
        ShadowAlarmManager.ScheduledAlarm next = alarms().peekNextScheduledAlarm();
        assertNotNull(next);
        assertTrue(next.getTriggerAtMs() > System.currentTimeMillis());
    }

    @Test
    public void bootReArmsAlarm() {
        Utils.scheduleNotification(true, app);
        // A reboot drops the alarm but keeps the boot receiver enabled.
        ((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).cancel(alarms().peekNextScheduledAlarm().operation);
        // The cancel must leave no alarm, so a later non-null one can only come from the boot
        // receiver.
        assertNull(alarms().peekNextScheduledAlarm());

        // The broadcast is limited to the app's package; idling runs the boot receiver, which must
        // schedule a new alarm.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(alarms().peekNextScheduledAlarm());
    }

    @Test
    public void sendPushOffPostsNothingAndQueuesNoAlarm() throws Exception {
        // With send_push false the service still runs and stops itself, but posts nothing and
        // schedules no follow-up alarm, which ends the chain.
        Utils.saveBooleanPref(app, "send_push", false);
        // Broadcasting straight to AlarmReceiver starts the chain without arming any alarm first.
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        runStartedService(false);

        assertTrue(notifications().isEmpty());
        assertNull(alarms().peekNextScheduledAlarm());
    }

    @Test
    public void splashSkipNameAndBackGoToDashboard() {
        SplaceActivity splash = Robolectric.buildActivity(SplaceActivity.class).setup().get();
        ((Button) splash.findViewById(R.id.skip_ad)).performClick();
        assertEquals(Dashboard.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The skip both opens the dashboard and finishes the splash.
        assertTrue(splash.isFinishing());
        // the splash timer running out afterwards opens no second dashboard
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        // Four seconds of looper time carries the splash past its timer; after a skip, nothing
        // more may be started.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // A new splash for each exit, because the previous one is already finishing.
        splash = Robolectric.buildActivity(SplaceActivity.class).setup().get();
        ((TextView) splash.findViewById(R.id.tvSplaceName)).performClick();
        assertEquals(Dashboard.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        splash = Robolectric.buildActivity(SplaceActivity.class).setup().get();
        splash.onBackPressed();
        assertEquals(Dashboard.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nativeAdScreenWithoutAdOpensPrivacyPageKeepingLinksInside() {
        Activity adScreen = Robolectric.buildActivity(NativeAdActivity.class).setup().get();
        // With no ad loaded, the ad screen goes on to the privacy policy and finishes itself.
        Intent next = shadowOf(adScreen).getNextStartedActivity();
        assertEquals(PrivacyPolicy.class.getName(), next.getComponent().getClassName());
        assertTrue("no blank ad screen is left under the policy", adScreen.isFinishing());

        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class, next).setup().get();
        WebView webView = (WebView) policy.findViewById(R.id.mWebview);
        ShadowWebView shadow = shadowOf(webView);
        // The policy opens inside the screen's WebView rather than in another app.
        assertTrue(shadow.getLastLoadedUrl().startsWith("http://policy-site.example/"));

        String link = "http://policy-site.example/terms.html";
        // True means the client handled the link itself, loading it in the same WebView instead of
        // starting another activity; the next two asserts check both halves.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, link));
        assertEquals(link, shadow.getLastLoadedUrl());
        assertNull(shadowOf(policy).getNextStartedActivity());
    }

    @Test
    public void permissionDialogAllowOpensSettingsDenyCloses() {
        // IdeasActivity only hosts the dialog; the helper needs nothing else from it.
        Activity activity = Robolectric.buildActivity(IdeasActivity.class).setup().get();
        PermissionDialogHelper helper = new PermissionDialogHelper();

        helper.showPermissionDialog(activity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button must dismiss the dialog and start the app's details settings for
        // result, with a package uri and AppConstants.REQUEST_APP_SETTINGS.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        org.robolectric.shadows.ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:" + app.getPackageName(), settings.intent.getDataString());
        assertEquals(AppConstants.REQUEST_APP_SETTINGS, settings.requestCode);

        // A second dialog on the same activity, whose negative button must dismiss it without
        // starting anything.
        helper.showPermissionDialog(activity);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
