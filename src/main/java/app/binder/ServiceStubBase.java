/*
 * Abstract IRemoteService stub whose constructor passes null and zero to BinderStub.
 */
package app.binder;

import app.ipc.BinderStub;

public abstract class ServiceStubBase extends BinderStub implements IRemoteService {
    public static final int DEFAULT_FLAGS = 0;

    protected ServiceStubBase() {
        super(null, 0);
    }
}
