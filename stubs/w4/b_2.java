package w4;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

/** Stub: the obfuscated name of RxJava's EmptyDisposable; INSTANCE is the real EmptyDisposable.INSTANCE. */
public final class b_2 {
    public static final Disposable INSTANCE = EmptyDisposable.INSTANCE;

    private b_2() {
    }
}
