package collection;

/** Stub: the shrunk name of androidx.collection's ArrayMap (String to String); it is the real map. */
public final class ExtrasMap extends androidx.collection.ArrayMap<String, String> {
    public ExtrasMap(int capacity) {
        super(capacity);
    }
}
