package scopes;

import app.path.PathKey;

import common.DependencyContainer;

/**
 * Stub: Koin's Scope as the scope-registry copy builds it, from the copy's own root qualifier
 * (PathKey) rather than Koin's Qualifier, so a plain class that holds what it is given.
 */
public final class ScopeInstance {
    public final PathKey qualifier;
    public final DependencyContainer koin;

    public ScopeInstance(PathKey qualifier, DependencyContainer koin) {
        this.qualifier = qualifier;
        this.koin = koin;
    }
}
