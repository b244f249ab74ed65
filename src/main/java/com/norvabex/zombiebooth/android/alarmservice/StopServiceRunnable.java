/*
 * Stops the NotificationLocalService it holds when run from the service's handler. It first
 * removes any other queued posts of the same runnable.
 */
package com.norvabex.zombiebooth.android.alarmservice;

import com.norvabex.zombiebooth.utils.ErrorLogger;

class StopServiceRunnable implements Runnable {
    final NotificationLocalService service;

    StopServiceRunnable(NotificationLocalService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // Removing the queued copies keeps a second delayed stop from running after this one.
        service.handler.removeCallbacks(service.stopRunnable);
        //stop this service.
        try {
            service.stopSelf();

        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }
}
