package storage;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Stub: an invented name for RxJava's disposed Disposable, typed as itself where the push-token
 * holder declares it; each call hands on to Disposable.disposed().
 */
public final class DefaultStore implements Disposable {
    public static final DefaultStore INSTANCE = new DefaultStore();
    private final Disposable disposed = Disposable.disposed();

    private DefaultStore() {
    }

    @Override
    public void dispose() {
        disposed.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposed.isDisposed();
    }
}
