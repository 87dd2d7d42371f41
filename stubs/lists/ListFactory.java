package lists;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stub: an invented name for Kotlin's listOf; of(element) hands on to the real one. */
public final class ListFactory {
    private ListFactory() {
    }

    public static List of(Object element) {
        return CollectionsKt.listOf(element);
    }
}
