package b0;

/** Stub: the obfuscated name of androidx.datastore's file name holder (a = the store's name). */
public final class b_2 {
    public final String a;

    public b_2(String name) {
        this.a = name;
    }
}
