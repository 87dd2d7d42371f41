package errors;

import android.os.RemoteException;

/**
 * Stub: the shrunk name of Play services' RuntimeRemoteException (a final class, so this is a plain
 * copy of its shape: an unchecked wrapper of a RemoteException; the int is the shrinker's constructor tag).
 */
public final class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(RemoteException cause, int unused) {
        super(cause);
    }
}
