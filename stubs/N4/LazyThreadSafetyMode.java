package N4;

/**
 * Stub: an invented name for kotlin.LazyThreadSafetyMode, read only for its values array ($VALUES,
 * the enum's synthetic field, which Kotlin's lazy() touches); each entry holds the real mode.
 */
public final class LazyThreadSafetyMode {
    public static final LazyThreadSafetyMode[] $VALUES;

    static {
        kotlin.LazyThreadSafetyMode[] modes = kotlin.LazyThreadSafetyMode.values();
        $VALUES = new LazyThreadSafetyMode[modes.length];
        for (int i = 0; i < modes.length; i++) {
            $VALUES[i] = new LazyThreadSafetyMode(modes[i]);
        }
    }

    public final kotlin.LazyThreadSafetyMode mode;

    private LazyThreadSafetyMode(kotlin.LazyThreadSafetyMode mode) {
        this.mode = mode;
    }
}
