package app.di;

import kotlin.reflect.KClass;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Stub: Koin's Scope as the compiled module calls it, with the shrunk member a(qualifier,
 * parameters, class) handing on to Scope.get(class, qualifier, parameters).
 */
public final class KoinScope {
    private final Scope scope;

    public KoinScope(Scope scope) {
        this.scope = scope;
    }

    public Object a(Qualifier qualifier, Object parameters, KClass<?> clazz) {
        // parameters is ignored: Koin gets null instead.
        return scope.get(clazz, qualifier, null);
    }
}
