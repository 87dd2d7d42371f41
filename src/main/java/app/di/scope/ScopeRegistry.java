/*
 * Builds a registry around one root scope: the constructor creates a ScopeInstance for the shared
 * static root qualifier, keeps it as rootScope and records that qualifier in the scopes set.
 */
package app.di.scope;

import app.path.PathKey;

import common.DependencyContainer;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

import scopes.ScopeInstance;

public final class ScopeRegistry {
    public static final PathKey rootQualifier = new PathKey();
    public final HashSet scopes = new HashSet();
    public final ScopeInstance rootScope;

    public ScopeRegistry(DependencyContainer koin) {
        Intrinsics.checkNotNullParameter(koin, "_koin");
        ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
        PathKey pathKey = rootQualifier;
        ScopeInstance scopeInstance = new ScopeInstance(pathKey, koin);
        this.rootScope = scopeInstance;
        this.scopes.add(pathKey);
        concurrentHashMap.put("_root_", scopeInstance);
    }
}
