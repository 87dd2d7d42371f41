package O4;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stub: the obfuscated name of kotlin.collections.CollectionsKt; W hands on to getOrNull. */
public final class h_2 {
    private h_2() {
    }

    public static <T> T W(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }
}
