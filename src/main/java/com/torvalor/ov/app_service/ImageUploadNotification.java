/*
 * Shows upload status as two fixed-id notifications on a low-importance channel. One is an ongoing
 * progress entry. The other is a success or error entry that opens a caller-supplied intent when
 * tapped. Because the ids are fixed, each call replaces the previous entry of its kind, and
 * showing the finished entry first removes the progress entry.
 */
package com.torvalor.ov.app_service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.torvalor.ov.R;

public class ImageUploadNotification {

    public static final String TAG = "GENERAL";
    private Context context;


    /**
     * Progress posts always reuse id 0 and finished posts id 1, so at most one of each is visible.
     */
    static final int PROGRESS_NOTIFICATION_ID = 0;
    static final int FINISHED_NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID_DEFAULT = "default";

    public ImageUploadNotification(Context context) {
        this.context = context;
    }

    /**
     * Runs before each post; creating a channel that already exists leaves it unchanged. Low
     * importance means no sound and no heads-up display.
     */
    private void createDefaultChannel() {
        // Create channel to show notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = "Default";
            NotificationManager mNotificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID_DEFAULT, channelName, NotificationManager.IMPORTANCE_LOW));
        }
    }

    public void showProgressNotification(String text) {
        createDefaultChannel();
        // setOngoing keeps the entry from being swiped away, so dismissProgressNotification or
        // showFinishedNotification has to remove it.
        NotificationCompat.Builder bldr = new NotificationCompat.Builder(context, CHANNEL_ID_DEFAULT)
                .setSmallIcon(R.drawable.baseline_upload)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setOngoing(true)
                .setAutoCancel(false);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(PROGRESS_NOTIFICATION_ID, bldr.build());
    }

    public void showFinishedNotification(String text, Intent intent, boolean isSuccess) {
        dismissProgressNotification();

        // Without FLAG_UPDATE_CURRENT, an intent that matches an earlier one apart from its extras
        // gets the earlier PendingIntent, with the earlier extras.
        PendingIntent pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        int icon = isSuccess ? R.drawable.upload_success : R.drawable.upload_error;
        createDefaultChannel();
        NotificationCompat.Builder bldr = new NotificationCompat.Builder(context, CHANNEL_ID_DEFAULT)
                .setSmallIcon(icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(pi);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(FINISHED_NOTIFICATION_ID, bldr.build());
    }

    public void dismissProgressNotification() {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(PROGRESS_NOTIFICATION_ID);
    }
}
