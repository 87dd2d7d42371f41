package schedulers;

import io.reactivex.rxjava3.core.Scheduler;

/** Stub: an invented name for RxJava's Schedulers; IO is the real Schedulers.io(). */
public final class Schedulers {
    public static final Scheduler IO = io.reactivex.rxjava3.schedulers.Schedulers.io();

    private Schedulers() {
    }
}
