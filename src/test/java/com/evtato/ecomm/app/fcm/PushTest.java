// Push message: the FCM service's notification, the SmartPush stand-in, the new token.
package com.evtato.ecomm.app.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.evtato.ecomm.ui.home_screen.views.HomeActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.ixroro.orderme.R;
import com.pritanor.android.smartechpush.SmartPush;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Runs the messaging service directly, with no server, and checks the notification it posts and
 * what it passes on to SmartPush.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void messageShowsANotificationThatOpensHomeAndReachesSmartPush() {
        // create() runs the service's onCreate, so the service has a context for the notification
        // manager and SmartPush.
        OrdermeFirebaseMessagingService service = Robolectric.buildService(OrdermeFirebaseMessagingService.class).create().get();
        Bundle fcm = new Bundle();
        // The keys with the gcm. prefix are where RemoteMessage reads a notification's title and
        // body; orderId is a plain data entry.
        fcm.putString("gcm.n.e", "1");
        fcm.putString("gcm.notification.title", "Order packed");
        fcm.putString("gcm.notification.body", "Your order 1002 is packed.");
        fcm.putString("orderId", "1002");
        service.onMessageReceived(new RemoteMessage(fcm));
        service.onNewToken("token-42");

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one notification is posted for the one message.
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("Order packed", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your order 1002 is packed.", notification.extras.getString(Notification.EXTRA_TEXT));
        // The notification is posted on the app's default channel.
        assertEquals(service.getString(R.string.default_notification_channel_id), notification.getChannelId());
        // Tapping the notification opens Home.
        assertEquals(HomeActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // SmartPush keeps a log of the calls it receives, read here to see that the data map and
        // the new token both reached it.
        List<String> log = SmartPush.getInstance(new WeakReference<Context>(service)).getLog();
        assertTrue(log.contains("handlePushNotification {orderId=1002}"));
        assertTrue(log.contains("setDevicePushToken token-42"));
    }
}
