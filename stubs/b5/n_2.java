package b5;

/** Stub: the obfuscated name of kotlin's Ref.ObjectRef (a final class), as a suspend-frame copy holds it; no member is called. */
public final class n_2 {
    private n_2() {
    }
}
