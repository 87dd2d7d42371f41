/*
 * Turns incoming push messages into local notifications and saves refreshed push tokens.
 * onMessageReceived fills in the message's string data from the extras if it is absent and reads
 * its link value. Only when the message carries notification content does it post a notification
 * that opens LoginActivity with that link. Messages without notification content are only logged.
 * onNewToken saves the token to shared preferences.
 */
package de.norvevio.mystaffpilot.pushnotifications;

import compat.BigTextStyle;
import compat.AudioAttributesBuilder;
import compat.NotificationBuilder;

import androidx.core.content.ContextCompat;

import messaging.NotificationContent;
import messaging.NotificationPayload;
import messaging.RemoteMessage;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import kotlin.random.Random;

import de.norvevio.mystaffpilot.R;
import de.norvevio.mystaffpilot.login.LoginActivity;

import android.app.NotificationChannel;

import androidx.collection.ArrayMap;

public final class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {
   @Override
   public final void onMessageReceived(com.google.firebase.messaging.RemoteMessage message) {
      RemoteMessage remoteMessage = new RemoteMessage(message);
      Bundle extras = remoteMessage.bundle;
      // The map is built once from the raw extras and stored on the wrapper.
      if (remoteMessage.data == null) {
         ArrayMap<String, String> data = new ArrayMap<>(0);

         // Copy the custom string extras, skipping the reserved keys
         for (String key : extras.keySet()) {
            Object value = extras.get(key);
            // Only String values are kept. Keys starting with google. or gcm. are skipped, as are
            // from, message_type and collapse_key. So a key named link is kept, while gcm.n.title
            // is skipped.
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
               data.put(key, (String) value);
            }
         }

         remoteMessage.data = data;
      }

      // This is null when there is no link entry, and that null is still put into the intent extra
      // below.
      String deeplinkUri = (String) remoteMessage.data.getOrDefault("link", null);
      Log.d("FCM", "Message Deeplink URI: " + deeplinkUri);
      Log.d("FCM", "From: " + extras.getString("from"));
      String title;
      // Notification content is built from the extras only when none was set and the extras
      // qualify as a notification.
      if (remoteMessage.notification == null && NotificationPayload.isNotification(extras)) {
         remoteMessage.notification = new NotificationContent(new NotificationPayload(extras));
      }

      NotificationContent notification = remoteMessage.notification;
      if (notification != null) {
         String notificationBody = (String) notification.body;
         Log.d("FCM", "Message Notification Body: " + notificationBody);
         title = (String) notification.title;
         Log.d("FCM", "Message Notification Title: " + title);
         // A missing title falls back to a string resource, and a missing body becomes an empty
         // string, so the builder always receives text.
         if (title == null) {
            title = this.getString(2131886111);
         }

         if (notificationBody == null) {
            notificationBody = "";
         }

         String CHANNEL_ID = this.getString(2131886168);
         Intent intent = (new Intent(this, LoginActivity.class)).putExtra("link", deeplinkUri);

         // One-shot, and immutable where the platform supports it
         int flags = 1140850688;
         NotificationBuilder notificationBuilder = new NotificationBuilder(this, CHANNEL_ID);
         notificationBuilder.notification.icon = 2131165368;
         notificationBuilder.color = ContextCompat.getColor(this, 2131034149);
         notificationBuilder.contentTitle = NotificationBuilder.limitLength(title);
         notificationBuilder.contentText = NotificationBuilder.limitLength(notificationBody);
         BigTextStyle style = new BigTextStyle();
         style.bigText = NotificationBuilder.limitLength(notificationBody);
         notificationBuilder.setStyle(style);
         notificationBuilder.setAutoCancel(true);
         Uri notificationSound = RingtoneManager.getDefaultUri(2);
         Notification n = notificationBuilder.notification;
         n.sound = notificationSound;
         n.audioStreamType = -1;
         n.audioAttributes = AudioAttributesBuilder.build(AudioAttributesBuilder.setUsage(AudioAttributesBuilder.setContentType(AudioAttributesBuilder.newBuilder(), 4), 5));
         // Below API level 23, getActivity receives this second value instead of the first.
         if (Build.VERSION.SDK_INT < 23) {
            flags = 1073741824;
         }

         // The random id can be negative or repeat an earlier one. A repeated id makes notify
         // replace the notification shown under it.
         int notificationId = Random.Default.nextInt();
         // The notification's id is the request code too, so each notification keeps its own
         // PendingIntent, and with it its own link.
         notificationBuilder.contentIntent = PendingIntent.getActivity(this, notificationId, intent, flags);
         Notification builtNotification = notificationBuilder.build();
         NotificationManager manager = ContextCompat.getSystemService(this, NotificationManager.class);
         // Without a NotificationManager, the built notification is dropped silently.
         if (manager == null) {
            return;
         }

         // Channels exist only from API level 26. The channel is created on every message before
         // notify, and creating it again with the same id does not add a duplicate.
         if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(this.getString(R.string.notification_channel_id), this.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
         }

         manager.notify(notificationId, builtNotification);
      }

   }

   @Override
   public final void onNewToken(String token) {
      // The preferences file name comes from a string resource. apply writes asynchronously, so
      // the token may not be on disk yet when this returns.
      String prefsKey = this.getString(2131886381);
      SharedPreferences preferences = this.getSharedPreferences(prefsKey, 0);
      preferences.edit().putString("FCM_TOKEN", token).apply();
   }
}
