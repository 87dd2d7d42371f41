package observers;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Stub: an invented name for RxJava's LambdaObserver as built from the app's Java code with an onNext
 * and an onError consumer; the same stand-in as C4.s_2 (the shrunk name), which hands on to a real one.
 */
public final class ConsumerObserver extends C4.s_2<Object> {
    public ConsumerObserver(Consumer onNext, Consumer onError) {
        super(onNext, onError);
    }
}
