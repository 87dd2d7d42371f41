/*
 * Abstract IRemoteServiceV2 stub whose constructor passes null and zero to BinderStub.
 */
package app.binder;

import app.ipc.BinderStub;

public abstract class ServiceStubV2 extends BinderStub implements IRemoteServiceV2 {
    public static final int DEFAULT_FLAGS = 0;

    protected ServiceStubV2() {
        super(null, 0);
    }
}
