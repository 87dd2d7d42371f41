package a6;

import org.koin.core.scope.Scope;

/** Stand-in for Koin's Scope under its shrunk name; holds the real scope. */
public final class a_2 {
    public final Scope scope;

    public a_2(Scope scope) {
        this.scope = scope;
    }
}
