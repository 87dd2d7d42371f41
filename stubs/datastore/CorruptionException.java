package datastore;

import java.io.IOException;

/** Stub: an invented name for androidx.datastore's CorruptionException (a final class, so not extended): a plain IOException. */
public class CorruptionException extends IOException {
    public CorruptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
