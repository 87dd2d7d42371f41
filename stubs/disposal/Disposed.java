package disposal;

import io.reactivex.rxjava3.disposables.Disposable;

/** Stub: an invented name for RxJava's disposed Disposable; INSTANCE is the real Disposable.disposed(). */
public final class Disposed {
    public static final Disposable INSTANCE = Disposable.disposed();

    private Disposed() {
    }
}
