package subjects;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Stub: an invented name for RxJava's BehaviorSubject (withValue = createDefault, emit/setValue =
 * onNext). BehaviorSubject is final, so this is an Observable that hands every call on to a real
 * BehaviorSubject.
 */
public final class MutableValueFlow<T> extends Observable<T> {
    private final BehaviorSubject<T> subject;

    private MutableValueFlow(BehaviorSubject<T> subject) {
        this.subject = subject;
    }

    public static <T> MutableValueFlow<T> withValue(T value) {
        return new MutableValueFlow<>(BehaviorSubject.createDefault(value));
    }

    /** The shrunk name of getValue, as BehaviorSubject's. */
    public T G() {
        return getValue();
    }

    public T getValue() {
        return subject.getValue();
    }

    public void emit(T value) {
        subject.onNext(value);
    }

    public void setValue(T value) {
        subject.onNext(value);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }
}
