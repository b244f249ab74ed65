/*
 * Keeps a one-shot notification alarm chained. scheduleAlarm first cancels any pending alarm.
 * Then, if the send_push preference is on (default true), it sets an RTC alarm whose broadcast
 * returns to this receiver and enables DeviceBootReceiver. When the alarm fires, onReceive starts
 * NotificationLocalService under a wake lock and schedules the next alarm. cancelAlarm cancels the
 * pending broadcast and disables DeviceBootReceiver. The AlarmManager and PendingIntent are cached
 * in fields between the two methods.
 */
package com.norvabex.zombiebooth.android.alarmservice;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.norvabex.zombiebooth.utils.ErrorLogger;
import com.norvabex.zombiebooth.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AlarmReceiver extends WakefulBroadcastReceiver {
    private AlarmManager alarmManager;
    private PendingIntent alarmIntent;
    private String tag = getClass().getSimpleName();


    public void scheduleAlarm(Context context) {
        String repeatDt = Utils.getStringPref(context, "REPEAT_TIME", "N/A");
        System.out.println("GirlFriend PhotoEditornotification service previous repeated " + repeatDt);
        // Cancelling first leaves at most one alarm pending. It also leaves DeviceBootReceiver
        // disabled when push is off.
        cancelAlarm(context);
        try {
            boolean isPushOn = Utils.getBooleanPref(context, "send_push", true);
            if (isPushOn) {
                alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent(context, AlarmReceiver.class);
                // Request code 0 and the same explicit intent are used in cancelAlarm, so both
                // build matching PendingIntents and cancel finds this alarm.
                alarmIntent = PendingIntent.getBroadcast(context, 0, intent, 0);

                long triggerTime = Utils.computeNotificationTime(1);
                String nextRepeatTm = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss.SSS aa", Locale.getDefault()).format(new Date(triggerTime));
                System.out.println("GirlFriend PhotoEditornotification service is repeated " + nextRepeatTm);
                // The saved text is read back only to be printed the next time this method runs.
                Utils.saveStringPref(context, "REPEAT_TIME", nextRepeatTm);
                // AlarmManager.RTC uses wall-clock milliseconds and does not wake the device, so
                // the alarm is delivered when the device next wakes.
                alarmManager.set(AlarmManager.RTC, triggerTime, alarmIntent);

                // Keep the alarm alive across reboots
                ComponentName receiver = new ComponentName(context, DeviceBootReceiver.class);
                context.getPackageManager().setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            }
        } catch (Exception e) {
            ErrorLogger.report(e);
        }
    }

    public void cancelAlarm(Context context) {
        try {

            // When this instance has not scheduled anything yet, the PendingIntent is rebuilt
            // exactly as in scheduleAlarm so the cancel still matches.
            if (alarmManager == null) {
                alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent(context, AlarmReceiver.class);
                alarmIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
            }
            if (alarmManager != null)
                alarmManager.cancel(alarmIntent);

            ComponentName receiver = new ComponentName(context, DeviceBootReceiver.class);
            context.getPackageManager().setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        } catch (Exception e) {
            ErrorLogger.report(e);
        }
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(context, NotificationLocalService.class);
        // startWakefulService holds a wake lock until the service passes this intent to
        // completeWakefulIntent.
        startWakefulService(context, service);
        // set() fires only once, so the next alarm has to be scheduled on every delivery.
        scheduleAlarm(context);

    }
}
