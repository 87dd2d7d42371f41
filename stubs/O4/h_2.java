package O4;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Stub: the obfuscated name of kotlin.collections.CollectionsKt; W hands on to getOrNull, d0 to
 * sortedWith, U to single, S to drop(1).
 */
public final class h_2 {
    private h_2() {
    }

    public static <T> T W(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> List<T> S(List<? extends T> list) {
        return CollectionsKt.drop(list, 1);
    }

    public static List d0(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static Object U(List list) {
        return CollectionsKt.single(list);
    }
}
