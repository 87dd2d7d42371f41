package O4;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Stub: the obfuscated name of kotlin.collections.CollectionsKt as called from the app's Java code;
 * d0 is sortedWith, U is single. Each hands on to the real library.
 */
public final class h_2 {
    private h_2() {
    }

    public static List d0(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static Object U(List list) {
        return CollectionsKt.single(list);
    }
}
