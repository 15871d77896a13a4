/*
 * Receives push messages and routes them by the data field notificationtype. A message carrying
 * data is handled from its data; only when there is no data is the notification payload used, and
 * that always goes to the GENERAL channel. Trip updates are broadcast in the app with their
 * booking fields and shown as the trip notification. A session-expiry message records a preference
 * flag and is broadcast only while the app is in the foreground. Every other type becomes a
 * general notification on a channel named after the type. New messaging tokens are stored and, for
 * a logged-in user, sent on by a separate service.
 */
package com.torvalor.ov.app_service;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.view.application.OVApplication;

public class NotificationService extends FirebaseMessagingService {

    private static final String TAG = NotificationService.class.getSimpleName();

    NotificationManager notificationManager;

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        //Initialize NotificationManager class
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        //Check If Message Contains Data and then handle it separately
        if (remoteMessage.getData().size() > 0) {
            // Missing keys give null; both notification helpers turn a null title or message into
            // empty text.
            String title = remoteMessage.getData().get("title");
            String message = remoteMessage.getData().get("message");
            // Matched case-insensitively against TripUpdates and SessionExpired, but passed
            // unchanged as the channel id otherwise.
            String notificationType = remoteMessage.getData().get("notificationtype");
            String imageUrl = remoteMessage.getData().get("image");

            //Handle Ongoing Trip Notification
            if ("TripUpdates".equalsIgnoreCase(notificationType)) {
                //Fetch Ongoing Trip Data From notification JSON
                String bookingData = remoteMessage.getData().get("bookingdata");
                String bookingId = remoteMessage.getData().get("bookingid");
                String bookingType = remoteMessage.getData().get("bookingType");

                Utility.printLogs("onNotificationReceive", "" + bookingData  + "=="
                        + bookingId + "=="  + bookingType + "==" + bookingType);

                //Prepare Broadcast Intent and add booking related data to it
                Intent broadcastIntent = new Intent("PUSH_NOTIFICATION_RECEIVED");
                broadcastIntent.putExtra("KEY_BOOKING_DATA", bookingData);
                broadcastIntent.putExtra("CAB_BOOKING_ID", bookingId);
                broadcastIntent.putExtra("BOOKINGTYPE", bookingType);

                LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
                localBroadcastManager.sendBroadcast(broadcastIntent);

                // The same booking id goes into the notification's tap intent, so opening it
                // refers to this booking.
                OngoingTripNotificationUpdate ongoingTripNotificationUpdate = new OngoingTripNotificationUpdate(this);
                ongoingTripNotificationUpdate.createNotification(title, message, bookingId);
            } else if ("SessionExpired".equalsIgnoreCase(notificationType)) {
                // Recorded before anything else, so the flag is set even when the app is in the
                // background and no broadcast is sent.
                AppPreferencesManager.putBoolean("SESSION_EXPIRE_NOTIFICATION_RECEIVED", true, this);
                // Only the broadcast depends on the app being in the foreground; the notification
                // below is posted either way.
                if (OVApplication.getInstance().isAppInForeground()) {
                    //Prepare Broadcast Intent
                    Intent broadcastIntent = new Intent("USER_SESSION");
                    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
                    localBroadcastManager.sendBroadcast(broadcastIntent);
                }

                GeneralAppNotificationUpdate generalAppNotificationUpdate = new GeneralAppNotificationUpdate(this);
                generalAppNotificationUpdate.createNotification(title, message, imageUrl, notificationType);
                //Handle Other Notifications

            } else if (notificationType != null && !notificationType.isEmpty()) {
                GeneralAppNotificationUpdate generalAppNotificationUpdate = new GeneralAppNotificationUpdate(this);
                generalAppNotificationUpdate.createNotification(title, message, imageUrl, notificationType);
            } else { // when we are sending blank value for notification type then this step will execute and use GENERAL category
                GeneralAppNotificationUpdate generalAppNotificationUpdate = new GeneralAppNotificationUpdate(this);
                generalAppNotificationUpdate.createNotification(title, message, imageUrl, GeneralAppNotificationUpdate.TAG);
            }
        } else if (remoteMessage.getNotification() != null) {

            //Check If Message Does Not Include data Object and Includes  Notification  and then handle it separately

            String title = remoteMessage.getNotification().getTitle();
            String message = remoteMessage.getNotification().getBody();
            Uri imageUri = remoteMessage.getNotification().getImageUrl();
            // A missing image Uri stays null, so the general helper attempts no download.
            String imageUrl = (imageUri == null) ? null : imageUri.toString();

            GeneralAppNotificationUpdate generalAppNotificationUpdate = new GeneralAppNotificationUpdate(this);
            generalAppNotificationUpdate.createNotification(title, message, imageUrl, GeneralAppNotificationUpdate.TAG);
        }

    }

    /**
     * The token is saved every time; the update service starts only when a Firebase user id is
     * stored, so a token issued before login is only saved.
     */
    @Override
    public void onNewToken(@NonNull String token) {

        //Save notification token in sharedPreferences
        AppPreferencesManager.putString("NOTIFICATION_REGISTRATION_TOKEN", token, this);

        //Checks If User  Is Logged In
        if (AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", this) != null) {
            //Start Service To Update Token
            UpdatePushNotificationIdAndDeviceID.startService(this, new Intent(this, UpdatePushNotificationIdAndDeviceID.class));
        }


    }
}
