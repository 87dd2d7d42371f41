package messaging;

import android.os.Bundle;

/** Stub: Firebase's NotificationParams; both members hand on to the real RemoteMessage built from the bundle. */
public final class NotificationPayload {
    final com.google.firebase.messaging.RemoteMessage.Notification notification;

    public NotificationPayload(Bundle extras) {
        this.notification = new com.google.firebase.messaging.RemoteMessage(extras).getNotification();
    }

    public static boolean isNotification(Bundle extras) {
        return new com.google.firebase.messaging.RemoteMessage(extras).getNotification() != null;
    }
}
