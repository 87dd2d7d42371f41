package runtime;

/** Stub: an invented name for kotlin.jvm.internal.Intrinsics; checkNotNullParameter hands on to the real one. */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
