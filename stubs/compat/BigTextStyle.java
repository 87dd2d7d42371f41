package compat;

import androidx.core.app.NotificationCompat;

/** Stub: NotificationCompat.BigTextStyle with its text as a field (bigText); hands on to the real style. */
public final class BigTextStyle extends NotificationCompat.BigTextStyle {
    public CharSequence bigText;
}
