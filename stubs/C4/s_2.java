package C4;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;

/**
 * Stub: the obfuscated name of RxJava's LambdaObserver (onNext and onError consumers); hands on to
 * the real LambdaObserver.
 */
public class s_2<T> implements Observer<T>, Disposable {
    public final LambdaObserver<T> observer;

    public s_2(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        // onComplete and onSubscribe are fixed to empty callbacks; the real class takes all four
        // from its caller.
        this.observer = new LambdaObserver<>(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    public void onSubscribe(Disposable d) {
        observer.onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        observer.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        observer.onError(e);
    }

    @Override
    public void onComplete() {
        observer.onComplete();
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
