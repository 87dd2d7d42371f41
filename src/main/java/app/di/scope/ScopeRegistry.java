package app.di.scope;

import org.koin.core.qualifier.StringQualifier;

import org.koin.core.Koin;

import java.util.concurrent.ConcurrentHashMap;

import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.scope.Scope;

public final class ScopeRegistry {
    public static final StringQualifier rootScopeQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
    public final HashSet scopes = new HashSet();
    public final Scope rootScope;

    /**
     * Creates the root scope under the shared rootScopeQualifier and records that qualifier in scopes.
     * koin must be non-null.
     */
    public ScopeRegistry(Koin koin) {
        Intrinsics.checkNotNullParameter(koin, "_koin");
        ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
        StringQualifier pathKey = rootScopeQualifier;
        Scope scopeInstance = new Scope(pathKey, "_root_", true, koin);
        this.rootScope = scopeInstance;
        this.scopes.add(pathKey);
        concurrentHashMap.put("_root_", scopeInstance);
    }
}
