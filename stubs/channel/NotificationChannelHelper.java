package channel;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** Stub: the inlined NotificationChannel construction (API 26+); hands on to the platform class. */
public final class NotificationChannelHelper {
    private NotificationChannelHelper() {
    }

    public static void init() {
    }

    public static NotificationChannel createChannel(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
