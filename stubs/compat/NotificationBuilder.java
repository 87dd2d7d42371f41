package compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * Stub: NotificationCompat.Builder as the shrunk code fills it, field by field (the small icon,
 * sound and audio attributes go into notification); build() hands them on to the real
 * builder's setters.
 */
public final class NotificationBuilder extends NotificationCompat.Builder {
    public final Notification notification;
    public int color;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    private NotificationCompat.Style style;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
        this.notification = new Notification();
    }

    /** The builder's length limit for texts (5120 characters). */
    public static CharSequence limitLength(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    @Override
    public NotificationCompat.Builder setStyle(NotificationCompat.Style style) {
        this.style = style;
        return super.setStyle(style);
    }

    @Override
    public Notification build() {
        // These calls overwrite earlier setter calls, so a title set only through setContentTitle
        // becomes null here, unlike the library's builder.
        setSmallIcon(notification.icon);
        setColor(color);
        setContentTitle(contentTitle);
        setContentText(contentText);
        setContentIntent(contentIntent);
        if (notification.sound != null) {
            setSound(notification.sound);
        }
        if (style instanceof BigTextStyle) {
            ((BigTextStyle) style).bigText(((BigTextStyle) style).bigText);
        }
        Notification built = super.build();
        built.audioStreamType = notification.audioStreamType;
        if (notification.audioAttributes != null) {
            built.audioAttributes = notification.audioAttributes;
        }
        return built;
    }
}
