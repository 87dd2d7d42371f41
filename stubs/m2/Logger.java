package m2;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Stub: an invented name for RxJavaPlugins; onError hands on to it.
 */
public final class Logger {
    private Logger() {
    }

    public static void onError(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
