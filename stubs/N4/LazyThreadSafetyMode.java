package N4;

/**
 * Stub: an invented name for kotlin.LazyThreadSafetyMode, read only for its values array ($VALUES,
 * the enum's synthetic field, which Kotlin's lazy() touches); hands on to the real enum.
 */
public final class LazyThreadSafetyMode {
    public static final kotlin.LazyThreadSafetyMode[] $VALUES = kotlin.LazyThreadSafetyMode.values();

    private LazyThreadSafetyMode() {
    }
}
