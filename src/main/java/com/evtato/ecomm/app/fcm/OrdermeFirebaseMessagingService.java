/*
 * Receives Firebase Cloud Messaging callbacks. New registration tokens go to the SmartPush client.
 * Each incoming message is first turned into a local system notification, then handed to SmartPush
 * as the string form of its data map. A local notification is built only when the message carries
 * a notification payload, and a missing title or body gets a fixed default. Every notification
 * posted here uses the same id from mCode, so a new one replaces the previous one still on screen;
 * tapping it opens HomeActivity.
 */
package com.evtato.ecomm.app.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.ixroro.orderme.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evtato.ecomm.ui.home_screen.views.HomeActivity;
import com.pritanor.android.smartechpush.SmartPush;

import java.lang.ref.WeakReference;

public class OrdermeFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Notification id shared by every post, so at most one notification from this service is shown
     * at a time.
     */
    private int mCode = 34;

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        SmartPush.getInstance(new WeakReference<Context>(this)).setDevicePushToken(token);
        Log.e("firebase_token", "onNewToken");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Both steps run for every message: a notification payload produces a local notification
        // here, and the data map, possibly empty, still goes to SmartPush.
        sendNotification(remoteMessage);
        SmartPush.getInstance(new WeakReference<Context>(getApplicationContext()))
                .handlePushNotification(remoteMessage.getData().toString());
    }
    private void sendNotification(RemoteMessage remoteMessage) {
        // Data-only messages have no notification part and end in the else branch, so they only
        // reach SmartPush.
        if (remoteMessage != null && remoteMessage.getNotification() != null) {
            String title;
            String body;
            if (remoteMessage.getNotification().getTitle() != null) {
                title = remoteMessage.getNotification().getTitle();
            } else {
                Log.e("Notificatio", "showNotification:getTitle = null ");
                title = "Order Me";
            }
            if (remoteMessage.getNotification().getBody() != null) {
                body = remoteMessage.getNotification().getBody();
            } else {
                Log.e("Notificatio", "showNotification:getBody= null ");
                body = "testing";
            }
            if (!(title == null || body == null)) {
                showNotification(title, body);
            }
        } else {
            Log.e("Notificatio", "setNotification:= null ");
        }
    }

    private void showNotification(String title, String body) {
        Log.e("Notificatio", "showNotification: ");
        // The tap intent opening HomeActivity can be sent only once.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 34, new Intent(this, HomeActivity.class), PendingIntent.FLAG_ONE_SHOT);
        // The same channel id is used for the builder and for the channel created below, so on API
        // 26 and later the post lands in that channel.
        String channelId = getString(R.string.default_notification_channel_id);
        // The user's default notification sound.
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId).setSmallIcon(R.mipmap.ic_launcher).setContentTitle(title).setContentText(body).setAutoCancel(true).setSound(defaultUri).setContentIntent(contentIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26, where posting needs one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(channelId, "Channel Order Me", NotificationManager.IMPORTANCE_DEFAULT));
        }
        notificationManager.notify(this.mCode, builder.build());
    }
}
