/*
 * Works only by forwarding to the wrapped subject; unlike RxJava's class, an instance is not a
 * BehaviorSubject, so casts or instanceof checks against that type fail.
 */
package L4;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Stub: the obfuscated name of RxJava's BehaviorSubject (a final class, so this Subject wraps one):
 * F createDefault, G getValue, p onNext; everything else hands on to the real subject.
 */
public final class b_2<T> extends Subject<T> {
    public final BehaviorSubject<T> subject;

    public b_2() {
        this(BehaviorSubject.create());
    }

    private b_2(BehaviorSubject<T> subject) {
        this.subject = subject;
    }

    public static <T> b_2<T> F(T value) {
        return new b_2<>(BehaviorSubject.createDefault(value));
    }

    public T G() {
        return subject.getValue();
    }

    public void p(T value) {
        subject.onNext(value);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        subject.onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        subject.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        subject.onError(e);
    }

    @Override
    public void onComplete() {
        subject.onComplete();
    }

    @Override
    public boolean hasObservers() {
        return subject.hasObservers();
    }

    @Override
    public boolean hasThrowable() {
        return subject.hasThrowable();
    }

    @Override
    public boolean hasComplete() {
        return subject.hasComplete();
    }

    @Override
    public Throwable getThrowable() {
        return subject.getThrowable();
    }
}
