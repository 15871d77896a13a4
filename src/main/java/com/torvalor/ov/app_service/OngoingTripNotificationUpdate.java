package com.torvalor.ov.app_service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Spanned;

import androidx.core.app.NotificationCompat;

import com.torvalor.ov.R;
import com.torvalor.ov.view.SplashScreenActivity;

/**
 * Posts trip updates on the "TripUpdates" channel under one fixed id, so each update replaces the
 * previous one instead of stacking.
 */
public class OngoingTripNotificationUpdate {

    /* Variable Declaration*/
    public static final String TAG = "TripUpdates";
    /**
     * ImageUploadNotification.FINISHED_NOTIFICATION_ID is also 1 with no tag, so the two
     * notifications replace each other.
     */
    private final int NOTIFICATION_ID = 1;
    private Context context;
    /* Class Reference*/
    NotificationManager notificationManager;

    public OngoingTripNotificationUpdate(Context context) {
        this.context = context;

        //Initialized Notification Manager class
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void createNotification(String title, String message, String cabBookingId) {
        createNotificationChannel();

        Intent notificationIntent = new Intent(context, SplashScreenActivity.class);
        notificationIntent.putExtra("CAB_BOOKING_ID", cabBookingId);
        // Set to false here, while general notifications set it to true.
        notificationIntent.putExtra("OPEN_NOTIFICATION_PAGE", false);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Its own request code keeps it apart from the general notification's PendingIntent (extras
        // are not compared), and FLAG_UPDATE_CURRENT gives it the latest CAB_BOOKING_ID.
        PendingIntent contentIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, notificationIntent,
                PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Spanned htmlAsSpanned, messageHtmlAsSpanned;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlAsSpanned = android.text.Html.fromHtml(title != null ? title : "", android.text.Html.FROM_HTML_MODE_LEGACY); // for 24 api and more
            messageHtmlAsSpanned = android.text.Html.fromHtml(message != null ? message : "", android.text.Html.FROM_HTML_MODE_LEGACY); // for 24 api and more
        } else {
            htmlAsSpanned = android.text.Html.fromHtml(title != null ? title : ""); // or for older api
            messageHtmlAsSpanned = android.text.Html.fromHtml(message != null ? message : ""); // or for older api
        }

        // The expanded view repeats the title and shows the whole message.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(htmlAsSpanned);
        bigTextStyle.bigText(messageHtmlAsSpanned);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, TAG)
                .setSmallIcon(R.drawable.ic_notification)
                .setStyle(bigTextStyle)
                .setContentText(messageHtmlAsSpanned)
                .setContentTitle(htmlAsSpanned)
                .setAutoCancel(true);

        //Create Open App Intent And Add it to the Notification Builder
        mBuilder.setContentIntent(contentIntent);
        Notification notification = mBuilder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT;
        //Add Notification to Notification Manager and Fire Notification to the user
        notificationManager.notify(NOTIFICATION_ID, notification);
    }


    /**
     * No sound is set, so the channel uses the system default. Its settings are fixed after the
     * first creation.
     */
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(TAG, TAG, importance);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            notificationManager.createNotificationChannel(mChannel);
        }
    }
}
