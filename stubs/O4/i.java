package O4;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Stub: the obfuscated name of kotlin.collections.ArraysKt; O hands on to asList (listOf(vararg)). */
public final class i {
    private i() {
    }

    public static <T> List<T> O(T[] elements) {
        return ArraysKt.asList(elements);
    }
}
