package common;

import org.koin.core.Koin;

/** Stub: an invented name for Koin's Koin (a final class, so held here); no member of it is called. */
public final class DependencyContainer {
    public final Koin koin;

    public DependencyContainer(Koin koin) {
        this.koin = koin;
    }
}
