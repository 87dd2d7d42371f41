package K4;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Stub: the obfuscated name of RxJava's Schedulers; b is the real Schedulers.io().
 */
public final class f_2 {
    public static final Scheduler b = Schedulers.io();

    private f_2() {
    }
}
