/*
 * Publishes the current date as yyyy-MM-dd text to a subject whenever the time zone changes, the
 * clock is set or a minute passes, but only while the app process is in the foreground. The
 * constructor observes the process lifecycle, which registers the receiver on start and
 * unregisters it on stop.
 */
package app.appointments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class TimeChangeReceiver extends BroadcastReceiver implements LifecycleObserver {
    public final Context context;
    public final PublishSubject<String> sink;
    public final SimpleDateFormat dateFormat;
    public final IntentFilter filter;

    public TimeChangeReceiver(Context context) {
        this.context = context;
        this.sink = PublishSubject.create();
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIME_TICK);

        // Adding a lifecycle observer must happen on the main thread, so this constructor must run
        // there too.
        androidx.lifecycle.LifecycleOwner lifecycleRegistry = ProcessLifecycleOwner.get();
        lifecycleRegistry.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onEnterForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the receiver is registered as not exported, so other apps cannot send it
            // these actions.
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onEnterBackground() {
        context.unregisterReceiver(this);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (context != null) {
            String formattedDate = dateFormat.format(new Date());
            // Subscribers get the same date again on every minute tick, because repeats are not
            // suppressed.
            sink.onNext(formattedDate);
        }
    }
}
