package mainthread;

/** Stub: an invented name for RxAndroid's AndroidSchedulers; mainThread hands on to the real one. */
public final class AndroidSchedulers {
    private AndroidSchedulers() {
    }

    public static MainThreadScheduler mainThread() {
        return new MainThreadScheduler(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
    }
}
