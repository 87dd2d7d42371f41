package A4;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;

/**
 * Stub: an invented name for RxJava's CallbackCompletableObserver (onError consumer, onComplete
 * action; the int is R8's constructor marker); hands every call on to a real one.
 */
public final class ObservableWrapper implements CompletableObserver, Disposable {
    private final CallbackCompletableObserver observer;

    public ObservableWrapper(Consumer onError, int marker, Action onComplete) {
        this.observer = new CallbackCompletableObserver(onError, onComplete);
    }

    @Override
    public void onSubscribe(Disposable d) {
        observer.onSubscribe(d);
    }

    @Override
    public void onComplete() {
        observer.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        observer.onError(e);
    }

    @Override
    public void dispose() {
        observer.dispose();
    }

    @Override
    public boolean isDisposed() {
        return observer.isDisposed();
    }
}
