package service;

import app.appointments.TimeChangeReceiver;

/**
 * Stub: the invented name under which the generated lifecycle adapter names the app's date
 * service, which is app.appointments.TimeChangeReceiver; each call hands on to it.
 */
public final class DateService {
    public final TimeChangeReceiver receiver;

    public DateService(TimeChangeReceiver receiver) {
        this.receiver = receiver;
    }

    public void onEnterForeground() {
        receiver.onEnterForeground();
    }

    public void onEnterBackground() {
        receiver.onEnterBackground();
    }
}
