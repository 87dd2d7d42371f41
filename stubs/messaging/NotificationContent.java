package messaging;

/** Stub: Firebase's RemoteMessage.Notification as the shrunk service reads it (title, body). */
public final class NotificationContent {
    public final Object title;
    public final Object body;

    public NotificationContent(String title, String body) {
        this.title = title;
        this.body = body;
    }

    public NotificationContent(NotificationPayload payload) {
        this(payload.notification.getTitle(), payload.notification.getBody());
    }
}
