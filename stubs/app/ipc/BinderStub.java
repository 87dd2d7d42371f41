package app.ipc;

import android.os.Binder;

/**
 * Stub: Play services' internal base of its Binder stubs (obfuscated and internal in the library),
 * as the binder copies extend it: a plain Binder with the constructor they call.
 */
public abstract class BinderStub extends Binder {
    public BinderStub(String descriptor, int flags) {
    }
}
