package B5;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/** Stub: a shrunk helper that disposes every Disposable of a list (the app's util.unsubscribe). */
public final class n_2 {
    private n_2() {
    }

    public static void f(List<? extends Disposable> disposables) {
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
    }
}
