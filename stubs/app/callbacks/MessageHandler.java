package app.callbacks;

/**
 * Stub: a shrunk, merged Play services class whose kind 9 is the API exception mapper of the
 * default GoogleApi settings (library-internal); a plain class with the constructor the settings
 * copy calls.
 */
public final class MessageHandler {
    public final int kind;

    public MessageHandler(int kind) {
        this.kind = kind;
    }
}
