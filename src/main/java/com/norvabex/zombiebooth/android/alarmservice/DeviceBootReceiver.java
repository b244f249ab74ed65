/*
 * Reschedules the notification alarm when the device finishes booting.
 */
package com.norvabex.zombiebooth.android.alarmservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norvabex.zombiebooth.utils.Utils;

/**
 * Alarms are lost on reboot. AlarmReceiver enables this receiver while pushes are on, and after
 * boot it queues the next alarm again.
 */
public class DeviceBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered to this receiver is ignored.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            // Called with true, as the shown code passes it.
            Utils.scheduleNotification(true, context);
        }
    }
}
