/*
 * An IntentService started by AlarmReceiver. For each intent it releases the receiver's wake lock.
 * If send_push is on, it schedules the next notification and hands a title and formatted text to
 * NotificationTask, which posts the notification. The handler, stopRunnable and stopDelayMillis
 * are shared with NotificationTask and StopServiceRunnable, which stop the service 5000 ms after
 * posting.
 */
package com.norvabex.zombiebooth.android.alarmservice;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;

import com.norvabex.zombiebooth.R;
import com.norvabex.zombiebooth.utils.AppLinks;
import com.norvabex.zombiebooth.utils.ErrorLogger;
import com.norvabex.zombiebooth.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@SuppressLint("DefaultLocale")
public class NotificationLocalService extends IntentService {

    String tag = "NotificationLocalService";
    Handler handler;
    /**
     * This is the delay in milliseconds between posting the notification and stopping the service.
     */
    int stopDelayMillis = 5000;
    Runnable stopRunnable = new StopServiceRunnable(this);

    /**
     * A constructor is required, and must call the super IntentService(String)
     * constructor with a name for the worker thread.
     */
    public NotificationLocalService() {
        super("SchedulingService");
    }

    public void showNotification() {

        // Reads the time NotificationTask last saved, in the same dd-MMM-yyyy hh:mm format, and
        // prints it beside the current time.
        String notify_date = Utils.getStringPref(getApplicationContext(), "APP_NOTIFY_DATA_GENERATED", "01-Mar-2016 06:00");

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm", Locale.getDefault());
        String formattedDate = df.format(c.getTime());

        System.out.println("GirlFriend PhotoEditornotify_date::" + notify_date);
        System.out.println("GirlFriend PhotoEditornotify_formattedDate::" + formattedDate);

        String title = getString(R.string.app_name);
        String text = AppLinks.formatText(getString(R.string.default_notification_text));
        // With a null URL, NotificationTask skips the download and the notification keeps its
        // big-text style.
        String imageUrl = null;
        NotificationTask notificationTask = new NotificationTask(this, getApplicationContext(), title, text, imageUrl);
        notificationTask.execute();

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs on the main thread, so this Handler uses the main looper. That lets
        // NotificationTask post the delayed stop even though onHandleIntent runs on a worker
        // thread.
        handler = new Handler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("GirlFriend PhotoEditoronDestroy() called...");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        System.out.println("GirlFriend PhotoEditoronHandleIntent() called...");
        try {
            // Release the wake lock taken by the receiver
            AlarmReceiver.completeWakefulIntent(intent);

            boolean isPushOn = Utils.getBooleanPref(getApplicationContext(), "send_push", true);
            if (isPushOn) {
                Utils.scheduleNotification(true, getApplicationContext());
                showNotification();
            } else {
                //stop service
                stopSelf();
            }

        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }


}
