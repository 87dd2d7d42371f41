package app.holders;

/** Stub: the shrunk holder through which Material's cancelable font callback reaches its target (library-internal); the copy reads target. */
public final class ResultHolder {
    public Object target;
}
