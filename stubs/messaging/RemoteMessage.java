package messaging;

import android.os.Bundle;

import java.util.Map;

/**
 * Stub: the fields of Firebase's RemoteMessage as the shrunk service reads them (bundle, data,
 * notification); filled from the real message through its public getters.
 */
public final class RemoteMessage {
    public final Bundle bundle;
    public Map<String, String> data;
    public NotificationContent notification;

    public RemoteMessage(com.google.firebase.messaging.RemoteMessage message) {
        Bundle extras = message.toIntent().getExtras();
        this.bundle = extras != null ? extras : new Bundle();
        this.data = message.getData();
        com.google.firebase.messaging.RemoteMessage.Notification content = message.getNotification();
        this.notification = content != null ? new NotificationContent(content.getTitle(), content.getBody()) : null;
    }
}
