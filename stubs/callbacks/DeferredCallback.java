package callbacks;

import app.crashlytics.session.CrashlyticsDeferredHolder;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/**
 * Stub: a shrunk, merged Crashlytics lambda class; kind 24 is the native-component proxy's
 * handler that stores the component once it is available.
 */
public final class DeferredCallback implements Deferred.DeferredHandler<Object> {
    public final int kind;
    public final Object target;

    public DeferredCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void handle(Provider<Object> provider) {
        ((CrashlyticsDeferredHolder) target).delegate.set(provider.get());
    }
}
