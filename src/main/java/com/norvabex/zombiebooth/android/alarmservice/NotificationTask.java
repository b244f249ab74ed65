/*
 * Builds and posts the alarm notification. doInBackground downloads a bitmap from imageUrl only
 * when a URL is given and the network is available. onPostExecute builds a big-text notification
 * and switches to big-picture style if a bitmap was decoded. It then attaches a PendingIntent that
 * opens ZombiePhotoEditor with its parent back stack and posts the notification under id 0. Next
 * it saves the current time, bumps the notification count, and posts the owning service's
 * stopRunnable. Each step has its own try block, so a failure in one still lets the later steps
 * run and the stop still gets posted.
 */
package com.norvabex.zombiebooth.android.alarmservice;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.norvabex.zombiebooth.Activity.ZombiePhotoEditor;
import com.norvabex.zombiebooth.R;
import com.norvabex.zombiebooth.utils.ErrorLogger;
import com.norvabex.zombiebooth.utils.Utils;

import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

class NotificationTask extends AsyncTask<String, Void, Void> {
    final NotificationLocalService service;
    /**
     * The bitmap stays null unless the download and decode succeed, and onPostExecute uses it to
     * choose between picture and text style.
     */
    Bitmap bitmap = null;
    Context context;
    String imageUrl;
    String title;
    String text;

    public NotificationTask(NotificationLocalService service, Context context, String title, String text, String imageUrl) {
        this.service = service;
        this.context = context;
        this.imageUrl = imageUrl;
        this.title = title;
        this.text = text;
    }

    @Override
    protected Void doInBackground(String... params) {
        try {
            if (imageUrl != null) {
                if (Utils.isNetworkAvailable(context)) {
                    InputStream in = new URL(imageUrl).openConnection().getInputStream();
                    // decodeStream returns null for data it cannot decode, which leaves the text
                    // style in place.
                    bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        // The task produces no result, and the params passed to execute are not read.
        return null;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        NotificationCompat.Builder mBuilder = null;

        try {
            mBuilder = new NotificationCompat.Builder(context);

            mBuilder.setContentTitle(title);
            mBuilder.setContentText(text);
            mBuilder.setTicker(title);
            mBuilder.setSmallIcon(R.drawable.ic_stat_hd);
            // The large icon is decoded from the launcher mipmap using the service's resources.
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(service.getResources(), R.mipmap.ic_launcher));

            //text style
            mBuilder.setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(text));

        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        if (bitmap != null) {
            ErrorLogger.log(service.tag, "bitmap != null");
            try {
                //picture style
                NotificationCompat.BigPictureStyle ps = new NotificationCompat.BigPictureStyle().bigPicture(bitmap);
                ps.setBigContentTitle(title);
                ps.setSummaryText(text);
                assert mBuilder != null;
                if (mBuilder != null)
                    mBuilder.setStyle(ps);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }

        try {

            Intent notificationIntent = new Intent(context, ZombiePhotoEditor.class);
            notificationIntent.putExtra("notify_open", "notify_open");

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            // Adds the back stack for the Intent
            stackBuilder.addParentStack(ZombiePhotoEditor.class);

            stackBuilder.addNextIntent(notificationIntent);

            // Gets a PendingIntent containing the entire back stack
            PendingIntent contentIntent =
                    stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

            if (mBuilder != null) {
                mBuilder.setContentIntent(contentIntent);
                mBuilder.setAutoCancel(true);

                // Gets an instance of the NotificationManager service
                NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                Notification notification = mBuilder.build();
                // These values are OR-ed into the built notification so sound, vibration and
                // auto-cancel are added without clearing what the builder set. PRIORITY_MAX asks
                // for the highest display priority.
                notification.defaults |= Notification.DEFAULT_SOUND;
                notification.defaults |= Notification.DEFAULT_VIBRATE;
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                notification.priority = Notification.PRIORITY_MAX;
                // The fixed id 0 means each new notification replaces the previous one instead of
                // stacking.
                mNotifyMgr.notify(0, notification);
            }

            Calendar ca = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy hh:mm", Locale.getDefault());
            // This uses the same format that NotificationLocalService reads from
            // APP_NOTIFY_DATA_GENERATED.
            String formattedDate = sdf.format(ca.getTime());
            System.out.println("GirlFriend PhotoEditorformattedDate::" + formattedDate);

            Utils.saveStringPref(service.getApplicationContext(), "APP_NOTIFY_DATA_GENERATED", formattedDate);
            //Latest notification generation date saved

            Utils.incrementNotificationCount(service.getApplicationContext());

        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        //stop this service with delay
        service.handler.postDelayed(service.stopRunnable, service.stopDelayMillis);
    }
}
