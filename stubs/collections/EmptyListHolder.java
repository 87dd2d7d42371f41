package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stub: an invented name for Kotlin's EmptyList object; INSTANCE is the real one (emptyList()). */
public final class EmptyListHolder {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyListHolder() {
    }
}
