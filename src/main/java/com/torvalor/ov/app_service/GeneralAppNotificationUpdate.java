/*
 * Builds and posts a high-importance notification for a pushed message, using the message type as
 * its channel id. createNotification makes sure the channel exists first. It may then download an
 * image and turns the HTML title and body into styled text. It uses a picture layout when an image
 * was decoded and an expanded-text layout otherwise. Tapping reopens the splash screen with a flag
 * asking for the notification page, and only the exact type REFERRAL_NOTIFICATION gets the
 * referral sound on both channel and builder.
 */
package com.torvalor.ov.app_service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Spanned;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torvalor.ov.R;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.view.SplashScreenActivity;
import com.torvalor.ov.view.application.OVApplication;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class GeneralAppNotificationUpdate {

    /* Variable Declaration*/
    public static final String TAG = "GENERAL";
    /**
     * Used for system services, resources, the preference store and the tap intent.
     */
    private Context context;
    /* Class Reference*/
    NotificationManager notificationManager;

    public GeneralAppNotificationUpdate(Context context) {
        this.context = context;

        //Initialized Notification Manager class
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Downloads the image on the calling thread when an address is given, so it must not run on
     * the main thread. Each call posts a separate notification whose id is the low 32 bits of the
     * current time in milliseconds, so posts replace each other only if they get the same id.
     */
    public void createNotification(String title, String message, String imageUrl, String notificationType) {
        createNotificationChannel(notificationType);
        URL url = null;
        Bitmap bitmap = null;
        // A null or empty address skips the download and leads to the expanded-text layout.
        if ((imageUrl != null) && (!imageUrl.isEmpty())) {
            try {
                url = new URL(imageUrl);
                try (InputStream inputStream = url.openConnection().getInputStream()) {
                    // decodeStream yields null for data it cannot decode, which also leads to the
                    // text layout.
                    bitmap = BitmapFactory.decodeStream(inputStream);
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Every posted notification marks the general category as unread again.
        AppPreferencesManager.putBoolean("GENERAL_CATEGORY_NOTIFICATION_READ", false, context);

        Intent notificationIntent = new Intent(context, SplashScreenActivity.class);
        // NEW_TASK with CLEAR_TASK starts the splash screen in a fresh task, dropping activities
        // already open in the app.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.putExtra("OPEN_NOTIFICATION_PAGE", true);
        // Request code 0 without an update flag makes every notification from this class share one
        // PendingIntent, which matches because the extras are the same on every call.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_MUTABLE);
        NotificationCompat.Builder mBuilder;
        //Html Spannable Changes here
        Spanned htmlAsSpanned = null, messageHtmlAsSpanned = null;
        // FROM_HTML_MODE_LEGACY exists from API 24; older devices use the one-argument overload. A
        // null title or message becomes empty text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlAsSpanned = android.text.Html.fromHtml(title != null ? title : "", android.text.Html.FROM_HTML_MODE_LEGACY); // for 24 api and more
            messageHtmlAsSpanned = android.text.Html.fromHtml(message != null ? message : "", android.text.Html.FROM_HTML_MODE_LEGACY); // for 24 api and more
        } else {
            htmlAsSpanned = android.text.Html.fromHtml(title != null ? title : ""); // or for older api
            messageHtmlAsSpanned = android.text.Html.fromHtml(message != null ? message : ""); // or for older api
        }

        if (bitmap != null) {
            // The app logo is the large icon and is also shown as the big large icon while the
            // picture is expanded.
            Bitmap layoutBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ov_new_logo_bg);

            mBuilder = new NotificationCompat.Builder(context, notificationType)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(layoutBitmap)
                    .setContentTitle(htmlAsSpanned)
                    .setContentText(messageHtmlAsSpanned)
                    .setStyle(new NotificationCompat.BigPictureStyle()
                            .bigPicture(bitmap)
                            .bigLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ov_new_logo_bg)))
                    .setAutoCancel(true);
        } else {
            // Without a picture the whole message is shown in expanded-text style, so a long body
            // is not cut to one line.
            mBuilder = new NotificationCompat.Builder(context, notificationType)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ov_new_logo_bg))
                    .setContentTitle(htmlAsSpanned)
                    .setContentText(messageHtmlAsSpanned)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(messageHtmlAsSpanned))
                    .setAutoCancel(true);

        }
        // either default or referral notification
        if ("REFERRAL_NOTIFICATION".equals(notificationType)) {
            // On API 26+ the channel's sound is used instead; this matters on older versions. The
            // comparison is case-sensitive, so any other casing gets the default sound.
            mBuilder.setSound(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                    + "://" + OVApplication.getInstance().getPackageName() + "/" + R.raw.referral_notification));
        } else {
            mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }
        //Create Open App Intent And Add it to the Notification Builder
        mBuilder.setContentIntent(contentIntent);
        Notification notification = mBuilder.build();
        // FLAG_INSISTENT repeats the sound until the notification is cancelled or the shade is
        // opened; AUTO_CANCEL removes it when tapped.
        notification.flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT;

        //Add Notification to Notification Manager and Fire Notification to the user
        notificationManager.notify((int) System.currentTimeMillis(), notification);
    }


    /**
     * Android keeps the sound, vibration and lights a channel was first created with, so changing
     * them here does not alter a channel already on the device.
     */
    private void createNotificationChannel(String notificationType) {

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            int importance = NotificationManager.IMPORTANCE_HIGH;
            String channelId = notificationType;
            String channelName = notificationType;

            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            // Milliseconds alternating off and on, starting with a 100 ms wait before a 200 ms
            // vibration.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .build();

            // Same case-sensitive check as in createNotification, so channel and builder choose
            // the same sound.
            if ("REFERRAL_NOTIFICATION".equals(notificationType)) {
                mChannel.setSound(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                                + "://" + OVApplication.getInstance().getPackageName() + "/" + R.raw.referral_notification),
                        audioAttributes);
            } else {
                mChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes);
            }

            // Must happen before notify, because on API 26+ a notification on an unknown channel
            // is not shown.
            notificationManager.createNotificationChannel(mChannel);


        }
    }

    /***
     * Notifies local listeners that a push notification was received
     */
    private void sendLocalBroadcast() {
        //Prepare Broadcast Intent
        Intent broadcastIntent = new Intent("PUSH_NOTIFICATION_RECEIVED");
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        localBroadcastManager.sendBroadcast(broadcastIntent);
    }
}
