package random;

/** Stub: the shrunk name of kotlin.random.Random's default source; getRandom() is a java.util.Random. */
public final class Randomizer {
    public static final Randomizer defaultSource = new Randomizer();

    private final java.util.Random random = new java.util.Random();

    private Randomizer() {
    }

    public java.util.Random getRandom() {
        return random;
    }
}
